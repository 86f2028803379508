/*
 * Keeps transcoders registered by source and result class and, while holding the registry's lock,
 * answers which result classes a source class can be turned into.
 */
package image.transcode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TranscoderRegistry {
    public final ArrayList<TranscoderEntry<?, ?>> transcoders = new ArrayList<>();

    public static final class TranscoderEntry<Z, R> {
        public final Class<Z> sourceClass;
        public final Class<R> resultClass;
        public final ResourceTranscoder<Z, R> transcoder;

        public TranscoderEntry(Class<Z> cls, Class<R> cls2, ResourceTranscoder<Z, R> resourceTranscoder) {
            this.sourceClass = cls;
            this.resultClass = cls2;
            this.transcoder = resourceTranscoder;
        }
    }

    /**
     * Returns just the requested class when the source already is one. Otherwise it returns each
     * distinct result class of an entry whose source accepts cls and whose result is a subtype of
     * cls2, in list order, or an empty list. For example, Bitmap to byte[] needs an entry from
     * Bitmap or one of its supertypes to byte[].
     */
    public final synchronized <Z, R> List<Class<R>> findTranscodeClasses(Class<Z> cls, Class<R> cls2) {
        List<Class<R>> arrayList;
        arrayList = new ArrayList();
        if (cls2.isAssignableFrom(cls)) {
            arrayList.add(cls2);
        } else {
            Iterator it = this.transcoders.iterator();
            while (it.hasNext()) {
                TranscoderEntry transcoderEntry = (TranscoderEntry) it.next();
                if (transcoderEntry.sourceClass.isAssignableFrom(cls) && cls2.isAssignableFrom(transcoderEntry.resultClass) && !arrayList.contains(transcoderEntry.resultClass)) {
                    arrayList.add(transcoderEntry.resultClass);
                }
            }
        }
        return arrayList;
    }
}
