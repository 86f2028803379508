// Plain stand-in for the Haima cloud-play SDK (renamed com.privilin.hmcp), written for this project:
// the holder of the SDK's texts in the current language; it keeps the language it is given.
package com.privilin.hmcp.business;

import com.privilin.hmcp.beans.Language;

public final class ResourceManager {
    private static final ResourceManager INSTANCE = new ResourceManager();
    private Language language;

    public static ResourceManager getInstance() {
        return INSTANCE;
    }

    public void updateLanguage(Language language) {
        this.language = language;
    }
}
