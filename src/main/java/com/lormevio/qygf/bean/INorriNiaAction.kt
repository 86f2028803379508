/*
 * Callbacks for key presses, sound and input toggles, volume, clipboard, camera, mic, resolution
 * and network line; only onSwitchNetLine has a default, empty body.
 */
package com.lormevio.qygf.bean

/**
 * @Description: 手机主机快捷键
 */
interface INorriNiaAction {

    fun onKeyHome()

    fun onKeyBack()

    fun onKeyMenu()

    fun onSwitchSoundStatus(isOn: Boolean)

    fun onSwitchInputStatus(isOn: Boolean)

    fun onVolumeDown()

    fun onVolumeUp()

    fun onClipBoard(content: String)

    fun openCamera()

    fun openMic()

    fun onSwitchResolution(resolutionId: String)

    fun onSwitchNetLine(lineCode: String) {
    }
}
