/*
 * Orders PhoneInstance values by a text key looked up from the instance's user name in the names
 * map. compare fetches both keys and hands them to compareText. compareText walks the two strings
 * together and returns at the first position that decides the order.
 */
package app.phone2

import com.github.promeg.pinyinhelper.Pinyin
import com.lormevio.qygf.bean.res.PhoneInstance

class InstanceNameComparator(
    val names: Map<String, String>
) : Comparator<PhoneInstance> {

    override fun compare(o1: PhoneInstance, o2: PhoneInstance): Int {
        // getValue throws NoSuchElementException when the name is missing, so every instance being
        // sorted must have its name as a key in names.
        val pinyin1 = names.getValue(o1.userInstanceName)
        val pinyin2 = names.getValue(o2.userInstanceName)
        return compareText(pinyin1, pinyin2)
    }


    // Compares character by character (shorter text padded with '0'): first by character type,
    // then by pinyin, letter order or the number starting at the current position.
    private fun compareText(s1: String, s2: String): Int {
        val len1 = s1.length
        val len2 = s2.length
        val lim = len1.coerceAtLeast(len2)
        var i = 0
        while (i < lim) {
            val c1 = if (i < len1) s1[i] else '0'
            val c2 = if (i < len2) s2[i] else '0'
            val curType = PhoneInstance.getCharType(c1)
            val tarType = PhoneInstance.getCharType(c2)
            if (curType != tarType) {
                // The arguments are swapped, so when the character types differ, the higher type
                // value sorts first.
                return tarType.compareTo(curType)
            }
            var result: Int
            // Only c1 is tested here because the type check above has already matched c2 to it.
            if (PhoneInstance.isHanZi(c1)) {
                val pinyin1 = Pinyin.toPinyin(c1)
                val pinyin2 = Pinyin.toPinyin(c2)
                result = pinyin1.compareTo(pinyin2)
                if (result == 0) {
                    i++
                    continue
                }
            } else if(c1.isLetter()){
                result = c1.compareTo(c2)
                if(result == 0) {
                    i++
                    continue
                }
            } else if(c1.isDigit()){
                // Uses the number starting at i: "a2" vs "a10" compares 2 with 10, giving "a2"
                // first.
                val num1 = "\\d+".toRegex().find(s1, i)?.value?.toIntOrNull()
                // If either number overflows Int, toIntOrNull gives null and the whole strings are
                // compared instead. When the numbers are equal, i moves one character at a time
                // through the rest of the digits.
                val num2 = "\\d+".toRegex().find(s2, i)?.value?.toIntOrNull()
                if(num1 != null && num2 != null) {
                    result = num1.compareTo(num2)
                    if(result == 0) {
                        i++
                        continue
                    }
                } else {
                    result = s1.compareTo(s2)
                    if(result == 0) {
                        i++
                        continue
                    }
                }
            } else {
                // Characters of any other type are not compared at all and are just skipped.
                i++
                continue
            }
            return result
        }
        return 0
    }


}
