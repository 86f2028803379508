/*
 * Pairs a page of game entries with its page count; it is not marked Serializable.
 */
package com.lormevio.qygf.bean.res.game

data class GameWebListWrapper(
    var data: List<GameWebGame>,
    var totalPage: Int = 0
)
