/*
 * Builds a lookup from city name to pinyin syllables by reading a classpath text resource once, in
 * the constructor. Lines are split on whitespace; only lines with exactly two fields are kept,
 * with the second field as the key and the first field, split on apostrophes, as the value. A read
 * error is printed, and the map keeps whatever lines were read before it; the reader is closed in
 * the finally block either way.
 */
package pinyin.city;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;

import o3.c_2;

public final class CityPinyinTable extends c_2 {
   public static volatile CityPinyinTable instance;
   public final HashMap map = new HashMap();

    public CityPinyinTable() {
        BufferedReader reader = null;

        try {
            InputStream stream = Thread.currentThread().getContextClassLoader().getResourceAsStream("tinypinyin/cncity.txt");
            reader = new BufferedReader(new InputStreamReader(stream));

            // Each line holds apostrophe-separated pinyin syllables followed by the city name.
            while(true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }

                // A line such as "bei'jing X" stores key X with value {"bei", "jing"}; a line with
                // one field or three fields is skipped, and a repeated city name replaces the
                // earlier entry.
                String[] parts = line.split("\\s+");
                if (parts != null && parts.length == 2) {
                    String[] syllables = parts[0].split("'");
                    this.map.put(parts[1], syllables);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }

    }
}
