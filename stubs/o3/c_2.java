// Plain stand-in for TinyPinyin's PinyinMapDict under the minified name the project imports (o3.c_2),
// written for this project (the library is not served). pinyin.city.CityPinyinTable extends it and
// fills its own map; the project calls nothing of it.
package o3;

public abstract class c_2 {
}
