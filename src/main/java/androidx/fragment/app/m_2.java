package androidx.fragment.app;

/**
 * A minified name of the original build that landed in androidx.fragment.app: a string helper of
 * the project, not AndroidX code (SaaSAuthUrlUtil.parseSaasAuthUrl).
 */
public final class m_2 {
    private m_2() {
    }

    /** Joins the two strings. */
    public static String c(String first, String second) {
        return first + second;
    }
}
