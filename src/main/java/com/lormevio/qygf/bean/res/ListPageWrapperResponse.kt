package com.lormevio.qygf.bean.res

import kotlinx.serialization.Serializable

/**
 * 分页结果包装响应
 */
@Serializable
data class ListPageWrapperResponse<T>(val data: ListPageResponse<T>)
