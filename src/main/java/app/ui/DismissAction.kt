/*
 * Callback that stores the given index as the recommend fragment's selected tab.
 */
package app.ui

class DismissAction(
    private val fragment: GameRecommendFragment,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        fragment.selectedTab = index
    }
}
