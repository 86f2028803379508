/*
 * Holds one constant, DEFAULT_STATUS, a plain val set to 0 in the companion's init block.
 */
package download

interface StatusCodes {
    companion object {
        val DEFAULT_STATUS: Int

        init {
            DEFAULT_STATUS = 0
        }
    }
}
