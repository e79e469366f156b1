/*
 * Guesses the language of an imported email by counting common short words and stores the result
 * for that email. At construction, init loads the language codes for nine shortcuts from BsiUc and
 * maps each code's uid to a fixed list of frequent words. run then reads the plain body and
 * normalises both subject and body. It counts keyword hits per language and passes the uid with
 * the most hits to IProcessEmailSupportService.
 */
package com.drasavo.crm.server.core.emailimport.operation;

import com.drasavo.crm.server.core.emailimport.BsiEmailMessage_aliased;
import com.drasavo.crm.server.core.emailimport.EmailHeaderData;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.emailimport.EmailRuleOperationConfigBean;
import com.drasavo.crm.shared.core.emailimport.IProcessEmailSupportService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.HQuery;
import org.eclipse.scout.service.SERVICES;

public class MarkLanguageRuleOperation extends AbstractEmailRuleOperation {

  /**
   * Maps each language code uid to its lowercase keyword list; filled once by init and only read
   * afterwards.
   */
  private Map<Uid /* ucUid */, List<String>> m_languageMap;

  public MarkLanguageRuleOperation(EmailRuleOperationConfigBean emailRuleOperationConfigBean) {
    super(emailRuleOperationConfigBean);
    init();
  }

  protected void init() {
    m_languageMap = new HashMap<Uid, List<String>>();

    // languages to check
    CoreBinds binds = new CoreBinds();
    // Only the nine listed shortcuts are fetched; each returned row with a uid and a non-empty
    // shortcut gets its own keyword list, so two codes sharing a shortcut both get one.
    Object[][] data = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
        QL.select("key", "shortcut")
            .from("BsiUc")
            .where(
                QL.in("shortcut", binds.setList(new String[]{"de", "nl", "fr", "en", "tr", "es", "da", "it", "pl"}))
            ))).arrayResult();

    String keywords = null;
    for (Object[] row : data) {
      Uid ucUid = (Uid) row[0];
      String language = TypeCastUtility.castValue(row[1], String.class);
      if (ucUid != null && StringUtility.nvl(language, "").length() > 0) {
        if ("de".equals(language)) {
          keywords = "der, die, und, in, den, von, zu, das, mit, sich";
          putKeywordsIntoLanguageList(ucUid, keywords);
        }
        else if ("nl".equals(language)) {
          keywords = "de, van, een, het, en, in, is, dat, op, te";
          putKeywordsIntoLanguageList(ucUid, keywords);
        }
        else if ("fr".equals(language)) {
          keywords = "de, la, le, et, les, des, en, un, du, une";
          putKeywordsIntoLanguageList(ucUid, keywords);
        }
        else if ("en".equals(language)) {
          keywords = "of, to, and, a, in, for, is, the, that, on";
          putKeywordsIntoLanguageList(ucUid, keywords);
        }
        else if ("tr".equals(language)) {
          keywords = "bir, ve, olmak, bu, için, o, ben, demek, çok, yapmak";
          putKeywordsIntoLanguageList(ucUid, keywords);
        }
        else if ("es".equals(language)) {
          keywords = "que, de, no, a, la, es, y, en, lo";
          putKeywordsIntoLanguageList(ucUid, keywords);
        }
        else if ("da".equals(language)) {
          keywords = "og, i, jeg, det, at, en, den, til, er, som";
          putKeywordsIntoLanguageList(ucUid, keywords);
        }
        else if ("it".equals(language)) {
          keywords = "non, di, che, è, e, la, il, un, a, per";
          putKeywordsIntoLanguageList(ucUid, keywords);
        }
        else if ("pl".equals(language)) {
          keywords = "nie, to, sie, na, co, ze, jest, do, tak, jak";
          putKeywordsIntoLanguageList(ucUid, keywords);
        }
      }
    }

  }

  private void putKeywordsIntoLanguageList(Uid languageUid, String keywordString) {
    String[] keywords = keywordString.split(",");
    List<String> keywordList = new ArrayList<String>();
    for (String s : keywords) {
      // Spaces after the commas are removed, so "der, die" becomes the entries "der" and "die".
      keywordList.add(s.replace(" ", ""));
    }
    m_languageMap.put(languageUid, keywordList);
  }

  @Override
  public boolean run(EmailHeaderData emailMessage, boolean automated) throws ProcessingException {
    // The uid is null when no keyword matched, and that null is passed to the service as it is.
    Uid languageUid = findLanguage(emailMessage);
    SERVICES.getService(IProcessEmailSupportService.class).setEmailMessageLanguageUid(emailMessage.getEmailMessageKey(), languageUid);
    logRun(emailMessage.getEmailMessageKey(), automated);
    return true;
  }

  private Uid findLanguage(EmailHeaderData emailMessage) {

    Uid languageUid = null;
    int maxCount = 0;
    CoreBinds binds = new CoreBinds();
    BsiEmailMessage_aliased bsiEmailMessage = new BsiEmailMessage_aliased("em");
    HQuery<String> query = binds.applyQueryParameters(JPA.createSQL92Query(String.class,
        QL.select(bsiEmailMessage.bodyPlain)
            .from(bsiEmailMessage.TABLE)
            .where(
                QL.eq(bsiEmailMessage.key, binds.setEmailMessageKey(emailMessage.getEmailMessageKey()))
            )));
    String messageText = query.uniqueResult();

    String[] mailTexts = new String[]{
        StringUtility.nvl(emailMessage.getSubject(), ""),
        StringUtility.nvl(messageText, ""),
    };
    for (int i = 0; i < mailTexts.length; i++) {
      // Punctuation becomes a space and runs of whitespace collapse to one space, so "Hallo, und
      // tschüss!" splits into Hallo, und and tschüss, since split drops the trailing empty string.
      // \p{Punct} covers ASCII only, so letters such as è and ç survive.
      mailTexts[i] = mailTexts[i].replaceAll("\\p{Punct}", " ");
      mailTexts[i] = mailTexts[i].replaceAll("\\p{Space}+", " ");
    }
    String[] messageTextWords = mailTexts[1].split(" ");
    // Subject and body hits are added together. A language must beat the current maximum strictly,
    // so with all counts at zero languageUid stays null. On a tie, the entry met first in HashMap
    // order wins, and that order is unspecified.
    for (Map.Entry<Uid, List<String>> entry : m_languageMap.entrySet()) {
      int count = 0;
      // For the subject "Die Rechnung und der Vertrag", German scores 3 from die, und and der,
      // while Dutch and English score 0.
      count = countMatches(mailTexts[0].split(" "), entry.getValue());
      count += countMatches(messageTextWords, entry.getValue());
      if (count > maxCount) {
        maxCount = count;
        languageUid = entry.getKey();
      }
    }
    return languageUid;
  }

  /**
   * Compares each word in lower case against the list and counts every occurrence, so a word
   * appearing three times adds three. Words shared by several lists, such as in, count for each of
   * them.
   */
  private int countMatches(String[] words, List<String> stopWords) {
    int count = 0;
    for (String word : words) {
      if (stopWords.contains(word.toLowerCase())) {
        count++;
      }
    }
    return count;
  }
}
