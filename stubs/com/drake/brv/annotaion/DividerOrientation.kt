// Stand-in for com.drake.brv (BRV 1.5.x), written for this project from its callers:
// where DefaultDecoration puts its dividers.
package com.drake.brv.annotaion

enum class DividerOrientation {
    /** Between rows (lines across a vertical list). */
    HORIZONTAL,

    /** Between columns (lines down a horizontal list). */
    VERTICAL,

    /** Between rows and between columns of a grid, not at its outer edges. */
    GRID,
}
