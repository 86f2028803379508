package com.lormevio.qygf.bean.res

import kotlinx.serialization.Serializable

/**
 * 列表分页通用返回类
 * data：列表
 * page：页数
 * total：总数据条数
 * totalPage：总页数
 */
@Serializable
data class ListPageResponse<T>(
    val data: List<T>,
    val page: Int = 0,
    val total: Int = 0,
    var totalPage: Int = 0

)
