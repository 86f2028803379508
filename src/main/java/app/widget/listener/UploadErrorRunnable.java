/*
 * Shows one toast for a failed upload, choosing the message in this order: the upload info's fail
 * reason when it is non-empty, then the client exception's message, then the service exception's
 * message.
 */
package app.widget.listener;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.lormevio.qygf.bean.upload.UploadInfo;
import com.lormevio.qygf.widgets.FileUploadView;

import util.ToastUtils;

public final class UploadErrorRunnable implements Runnable {

    public final FileUploadView fileUploadView;
    public final ClientException clientException;
    public final ServiceException serviceException;

    @Override
    public final void run() {
        FileUploadView uploadView = this.fileUploadView;
        ClientException clientException = this.clientException;
        ServiceException serviceException = this.serviceException;
        UploadInfo uploadInfo = uploadView.getUploadInfo();
        String failReason = uploadInfo == null ? null : uploadInfo.getUploadFailReason();
        // A null upload info counts like an empty reason, and if both exceptions are also null,
        // nothing is shown. For example, an empty reason with a client exception present shows the
        // client message, even when a service exception is also set.
        if (failReason == null || failReason.length() == 0) {
            if (clientException != null) {
                ToastUtils.show(clientException.getMessage());
                return;
            } else if (serviceException != null) {
                ToastUtils.show(serviceException.getMessage());
                return;
            } else {
                return;
            }
        }
        ToastUtils.show(failReason);
    }

    public UploadErrorRunnable(FileUploadView fileUploadView, ClientException clientException, ServiceException serviceException) {
        this.fileUploadView = fileUploadView;
        this.clientException = clientException;
        this.serviceException = serviceException;
    }

}
