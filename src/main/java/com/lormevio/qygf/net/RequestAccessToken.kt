package com.lormevio.qygf.net

/**
 * A request's own access token, kept as the request's tag under this class (see AccessTokenTagger):
 * ParamsRequestInterceptor sends it instead of the stored login's token, e.g. for a login that is not
 * stored yet.
 */
class RequestAccessToken(val token: String)
