// Plain stand-in for the Haima cloud-play SDK's JSON field-name annotation (json.FieldName), written for
// this project: RequestUpdataUID names its "cid" field with it.
package json;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface FieldName {
    String name();
}
