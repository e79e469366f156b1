package com.drasavo.crm.db.duplicatedetector;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Splits texts into clean tokens (lower case, umlauts written out, accents removed, split at every
 * character that is neither letter nor digit) and builds phonetic forms of clean tokens.
 */
public final class Tokenizer {
  /**
   * token columns hold at most 60 characters
   */
  public static final int MAX_TOKEN_LENGTH = 60;

  private Tokenizer() {
  }

  /**
   * Returns an empty list for null and never null. Example: "Bahnhofstraße 12a" gives
   * "bahnhofstrasse" and "12a".
   */
  public static List<String> cleanTokens(String s) {
    List<String> tokens = new ArrayList<String>();
    if (s == null) {
      return tokens;
    }
    // Umlauts are written out before accents are removed, because after NFD they would only lose
    // their dots and "ä" would become "a". Locale.ROOT keeps lower-casing independent of the
    // server locale.
    String t = s.toLowerCase(Locale.ROOT)
        .replace("ä", "ae")
        .replace("ö", "oe")
        .replace("ü", "ue")
        .replace("ß", "ss");
    t = Normalizer.normalize(t, Normalizer.Form.NFD).replaceAll("\\p{M}+", "");
    for (String part : t.split("[^\\p{L}\\p{Nd}]+")) {
      // A text starting with a separator gives an empty first part from split, which is skipped
      // here.
      if (part.length() > 0) {
        tokens.add(part.length() > MAX_TOKEN_LENGTH ? part.substring(0, MAX_TOKEN_LENGTH) : part);
      }
    }
    return tokens;
  }

  /**
   * Phonetic form of a clean token: letters that sound alike are merged, so "meier", "maier",
   * "meyer" and "mayer" give the same form.
   */
  public static String phonetic(String cleanToken) {
    // null and "" are returned unchanged.
    if (cleanToken == null || cleanToken.isEmpty()) {
      return cleanToken;
    }
    String t = cleanToken;
    // Order matters: "sch" must go before "ch", and 'w' becomes 'v' before 'v' becomes 'f', so
    // both end as 'f'. Example: "schmidt" gives "smit" and "mueller" gives "muler".
    t = t.replace("sch", "s")
        .replace("ph", "f")
        .replace("th", "t")
        .replace("dt", "t")
        .replace("ck", "k")
        .replace("qu", "kv")
        .replace("ch", "k")
        .replace("ae", "e")
        .replace("oe", "o")
        .replace("ue", "u")
        .replace("ei", "ai")
        .replace("ey", "ai")
        .replace("ay", "ai")
        .replace("ie", "i")
        .replace('y', 'i')
        .replace('c', 'k')
        .replace('z', 's')
        .replace('w', 'v')
        .replace('v', 'f')
        .replace('d', 't')
        .replace('g', 'k');
    StringBuilder buf = new StringBuilder(t.length());
    for (int i = 0; i < t.length(); i++) {
      char c = t.charAt(i);
      // silent h (not at the start), doubled letters count once
      if (i > 0 && c == 'h') {
        continue;
      }
      if (buf.length() > 0 && buf.charAt(buf.length() - 1) == c) {
        continue;
      }
      buf.append(c);
    }
    return buf.toString();
  }
}
