/*
 * Adds the query parameters type and game_id to a request, both taken unchanged from the
 * constructor values.
 */
package app.phone2

import com.drake.net.request.BodyRequest

class GameTypeQuery(private val type: String, private val gameId: String) :
    (BodyRequest) -> Unit {
    override fun invoke(param: BodyRequest) {
        param.apply {
            addQuery("type", type)
            addQuery("game_id", gameId)
        }
    }
}
