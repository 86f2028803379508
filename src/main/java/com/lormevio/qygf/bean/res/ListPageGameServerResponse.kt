package com.lormevio.qygf.bean.res

import kotlinx.serialization.Serializable

/**
 * 列表分页通用返回类
 * data：列表
 * page：页数
 * total：总数据条数
 * totalPage：总页数
 * newData：新增的数据
 */
@Serializable
data class ListPageGameServerResponse<T>(
    val data: List<T>,
    val page: Int = 0,
    val total: Int = 0,
    val totalPage: Int = 0,
    val newData:T? = null
)
