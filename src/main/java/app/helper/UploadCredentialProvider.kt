/*
 * Gives the OSS SDK temporary upload credentials by posting to the upload-data endpoint and
 * wrapping the returned fields in an OSSFederationToken.
 */
package app.helper

import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken
import com.drake.net.Net
import com.lormevio.qygf.bean.OssCredentialInfo
import util.ToastUtils

class UploadCredentialProvider : OSSFederationCredentialProvider() {

    override fun getFederationToken(): OSSFederationToken? {
        try {
            // execute is a synchronous request, so it blocks whichever thread asks for the token.
            val result = Net.post("/upload/get-upload-data").execute<OssCredentialInfo>()
            return OSSFederationToken(
                result.accessKeyId,
                result.accessKeySecret,
                result.securityToken,
                result.expiration
            )
        } catch (e: Exception) {
            // On any exception, shows the message as a toast and returns null instead of throwing,
            // which leaves the SDK without a token.
            ToastUtils.toast("获取上传授权信息失败[${e.message}]")
            return null
        }
    }
}
