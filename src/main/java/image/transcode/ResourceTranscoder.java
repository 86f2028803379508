package image.transcode;

import g2.i_2;

import i2.v_2;

/**
 * Turns a resource of type Z into one of type R, given options.
 */
public interface ResourceTranscoder<Z, R> {
    v_2<R> transcode(v_2<Z> resource, i_2 options);
}
