// Plain stand-in for the Nortetec play SDK's common error-code interface (com.nortetec.base.log),
// written for this project: com.nortetec.play.log.ErrorInfo extends it with its own codes.
package com.nortetec.base.log;

public interface CommonErrCode {
}
