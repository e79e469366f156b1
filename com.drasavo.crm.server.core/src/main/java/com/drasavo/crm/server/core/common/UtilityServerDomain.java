/*
 * Sets up the server side of the utility domain and turns free search text into full-text query
 * strings. The initialize overrides each call super first, then register builder parts, JPA
 * entities with their partitioning and row-level constraints, row-level permission checks,
 * adapters and report variable extensions. toFullTextQuery splits the input into quoted phrases
 * and loose words and drops stop words. Each surviving term is quoted, given a trailing wildcard
 * and joined with an operator. The stop words are read from the database on first use and kept
 * under a lock for the life of the instance. The last three methods hand off to the IUtilityDomain
 * support object.
 */
package com.drasavo.crm.server.core.common;

import com.drasavo.crm.db.bsiadm_;
import com.drasavo.crm.server.core.common.seriespattern.BsiSeriesPattern;
import com.drasavo.crm.server.core.common.sharing.folder.BsiFolder;
import com.drasavo.crm.server.core.common.sharing.folder.BsiFolderContent;
import com.drasavo.crm.server.core.common.sharing.folder.BsiFolderContent_aliased;
import com.drasavo.crm.server.core.common.sharing.folder.BsiFolder_aliased;
import com.drasavo.crm.server.core.common.utility.BsiDual;
import com.drasavo.crm.server.core.common.utility.BsiGlobalCounter;
import com.drasavo.crm.server.core.common.utility.BsiGlobalDatabaseConstant;
import com.drasavo.crm.server.core.common.utility.BsiGlobalVersion;
import com.drasavo.crm.server.core.common.utility.BsiSemaphore;
import com.drasavo.crm.server.core.common.utility.ChangeBuilderParts;
import com.drasavo.crm.server.core.configuration.code.NullCodeTransferHandler;
import com.drasavo.crm.server.core.domain.AbstractRowLevelConstraint;
import com.drasavo.crm.server.core.domain.AbstractServerDomain;
import com.drasavo.crm.server.core.domain.AttributeMappingTransferServerDomainAdapter;
import com.drasavo.crm.server.core.domain.JPAEntityRegistrationBuilder;
import com.drasavo.crm.server.core.domain.RowLevelUtility;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.report.extension.DataModelVariableExtension;
import com.drasavo.crm.server.core.report.extension.PlainTextCorrespondenceVariableExtension;
import com.drasavo.crm.server.core.report.extension.RecipientCommonVariableExtension;
import com.drasavo.crm.server.core.report.extension.RecipientCompanyVariableExtension;
import com.drasavo.crm.server.core.report.extension.RecipientPersonVariableExtension;
import com.drasavo.crm.server.core.report.extension.SenderVariableExtension;
import com.drasavo.crm.shared.core.common.IUtilityDomain;
import com.drasavo.crm.shared.core.common.UtilityDomainSupport;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.report.ReadTQMPermission;
import com.drasavo.crm.shared.core.report.ReadWIPPermission;
import com.drasavo.crm.shared.core.report.placeholder.IPlaceholderParser;
import com.drasavo.crm.shared.core.report.placeholder.PlaceholderFormatter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.StringTokenizer;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.RowLevelAccessType;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.code.ICodeType;
import org.osgi.framework.FrameworkUtil;

public class UtilityServerDomain extends AbstractServerDomain implements IUtilityServerDomain {

  /**
   * Null until the first getStopWordSet call; after that it always holds a set, empty or
   * unmodifiable, and is never reloaded.
   */
  private Set<String> m_stopWordSet;
  /**
   * Guards the lazy load of m_stopWordSet so that concurrent first calls query the database only
   * once.
   */
  private final Object m_stopWordSetLock = new Object();

  public UtilityServerDomain() {
    this(new UtilityDomainSupport());
  }

  /**
   * Lets subclasses supply another IUtilityDomain; both constructors pass that type to super.
   */
  protected UtilityServerDomain(IUtilityDomain domainSupport) {
    super(domainSupport);
  }

  @Override
  protected IUtilityDomain getDomainSupport() {
    // Narrows to IUtilityDomain, the only type the constructors pass to super, so the delegating
    // methods at the end can reach its utility methods.
    return (IUtilityDomain) super.getDomainSupport();
  }

  @Override
  protected void initializeQueryBuilder() {
    super.initializeQueryBuilder();
    // Registers every nested class declared in ChangeBuilderParts as a builder part.
    ServerDomainRegistry.registerBuilderParts(ChangeBuilderParts.class.getDeclaredClasses());
  }

  @Override
  protected void initializeJPAEntities() {
    super.initializeJPAEntities();
    // These four entities use the builder's defaults, with no access-check, partition or row-level
    // options set.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiDual>(BsiDual.class).build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiGlobalCounter>(BsiGlobalCounter.class).build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiGlobalDatabaseConstant>(BsiGlobalDatabaseConstant.class).build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiGlobalVersion>(BsiGlobalVersion.class).build());
    // The key-merge and semaphore entities explicitly opt out of partitioning.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiGlobalKeyMerge>(BsiGlobalKeyMerge.class)
        .noPartition()
        .build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiSemaphore>(BsiSemaphore.class)
        .noPartition()
        .build());
    // Series patterns get the default access check but no partition.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiSeriesPattern>(BsiSeriesPattern.class)
        .accessCheckDefault()
        .noPartition()
        .build());
    // Folders take their partition from the related user's defaultPartitionUid through joinUser,
    // and are further limited by the owner-only constraint below.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiFolder>(BsiFolder.class)
        .accessCheckDefault()
        .partitionByManyToOne("joinUser", "defaultPartitionUid")
        .rowLevelConstraint(new BsiFolderRowLevelConstraint())
        .build());
    // Folder contents reach their partition through two hops, folder then user, and use the
    // content constraint below.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiFolderContent>(BsiFolderContent.class)
        .accessCheckDefault()
        .partitionByManyToOneAndManyToOne("joinFolder", "joinUser", "defaultPartitionUid")
        .rowLevelConstraint(new BsiFolderContentRowLevelConstraint())
        .build());
  }

  @Override
  protected void initializeRowLevelPermissionChecks() {
    super.initializeRowLevelPermissionChecks();
    // Rows are readable under these permissions when checked against personKey and businessKey
    // respectively, for SELECT access only.
    easyRegisterRowLevelPermissionCheck(ReadTQMPermission.class, RowLevelAccessType.SELECT, "personKey");
    easyRegisterRowLevelPermissionCheck(ReadWIPPermission.class, RowLevelAccessType.SELECT, "businessKey");
  }

  @Override
  protected void initializeAdapters() {
    super.initializeAdapters();
    DomainRegistry.registerAdapter(AttributeMappingTransferServerDomainAdapter.class);
    // Code types are transferred through NullCodeTransferHandler.
    ServerDomainRegistry.registerCodeTransferHandler(ICodeType.class, NullCodeTransferHandler.class);
  }

  @Override
  protected void initializeReportVariableExtensions() {
    super.initializeReportVariableExtensions();
    ServerDomainRegistry.registerReportVariableExtension(DataModelVariableExtension.class);
    ServerDomainRegistry.registerReportVariableExtension(PlainTextCorrespondenceVariableExtension.class);
    ServerDomainRegistry.registerReportVariableExtension(RecipientCommonVariableExtension.class);
    ServerDomainRegistry.registerReportVariableExtension(RecipientCompanyVariableExtension.class);
    ServerDomainRegistry.registerReportVariableExtension(RecipientPersonVariableExtension.class);
    ServerDomainRegistry.registerReportVariableExtension(SenderVariableExtension.class);
  }

  /**
   * Restricts folders to those owned by the current user.
   */
  protected static class BsiFolderRowLevelConstraint extends AbstractRowLevelConstraint {
    public BsiFolderRowLevelConstraint() {
      super(BsiFolder.class, null, null, null);
    }

    @Override
    protected QL.ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
      // The alias must match the one the outer query uses for the folder table, or the condition
      // would point at the wrong rows; accessType is not consulted, so the same owner rule holds
      // for every access type.
      BsiFolder_aliased folder = new BsiFolder_aliased(tableAlias);

      return RowLevelUtility.helper().ownUserCondition(folder.userKey);
    }
  }

  /**
   * Restricts folder contents to those in folders of the current user whose items are accessible.
   */
  protected static class BsiFolderContentRowLevelConstraint extends AbstractRowLevelConstraint {
    public BsiFolderContentRowLevelConstraint() {
      super(BsiFolderContent.class, null, null, null);
    }

    @Override
    protected QL.ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
      BsiFolderContent_aliased folderContent = new BsiFolderContent_aliased(tableAlias);
      // Fixed alias for the folder table inside the EXISTS subquery; it has to differ from the
      // outer content alias.
      BsiFolder_aliased folder = new BsiFolder_aliased("f__");

      // A content row passes only if a folder exists with the row's folderKey, that folder belongs
      // to the current user, and the referenced item itself passes the item's own row-level
      // constraint for the same access type.
      return QL.existsInTable(folder.TABLE)
          .where(
              QL.eq(folder.key, folderContent.folderKey),
              RowLevelUtility.helper().ownUserCondition(folder.userKey),
              RowLevelUtility.helper().dynamicItemRowLevelConstraint(accessType, BsiFolderContent.class, folderContent.itemKey, partitionUidAttribute));
    }
  }

  protected String getFullTextWildcard() {
    // Reads the fulltext.wildcard property of the bundle context; a missing or empty value falls
    // back to "%".
    String fullTextWildcard = FrameworkUtil.getBundle(CoreServerUtility.class).getBundleContext().getProperty("fulltext.wildcard");
    if (fullTextWildcard == null || fullTextWildcard.length() == 0) {
      fullTextWildcard = "%";
    }

    return fullTextWildcard;
  }

  @Override
  public String toFullTextQuery(final String expr) {
    // Default form: terms are joined with "&" and special characters are stripped.
    return toFullTextQuery(expr, "&", true);
  }

  @Override
  public String toFullTextQuery(final String expr, final String operator, final boolean removeSpecialCharacters) {
    // Example with wildcard "%" and no stop words: foo "bar baz" qux* yields word foo, phrase bar
    // baz and word qux%, so the result is "foo%" & "qux%" & "bar baz%"; loose words always come
    // before phrases.
    StringBuffer ret = new StringBuffer();
    String fullTextWildcard = getFullTextWildcard();

    if (expr != null && expr.length() > 0) {

      int pos0 = 0;
      int pos1;
      boolean started = false;
      ArrayList<String> phrases = new ArrayList<>();
      String words = "";

      // preprocess expresssion: replace special chars defined as word delimiters by space
      String converted = expr;

      // remove any special character (special is defined as non letter except %, ., *, ", 0..9 and _
      if (removeSpecialCharacters) {
        converted = removeSpecialCharacters(converted);
      }
      else {
        // Without stripping, only semicolons and commas act as extra word delimiters.
        converted = StringUtility.replace(converted, ";", " ");
        converted = StringUtility.replace(converted, ",", " ");
      }

      // split expression into phrases and words
      pos1 = converted.indexOf("\"");
      // A leading quote means the first segment is a phrase; the pos0 > 0 check below skips the
      // empty text ahead of that quote.
      started = pos1 == 0;
      while (pos1 >= 0) {
        if (started) {
          if (pos0 > 0) { // phrase
            // Asterisks are removed inside phrases; a phrase only gets the trailing wildcard added
            // at output time.
            String phrase = converted.substring(pos0, pos1).replaceAll("[*]", "");
            if (!removeSpecialCharacters) {
              phrase = escapeSpecialCharacters(StringUtility.trim(phrase));
            }
            phrases.add(phrase);
            started = false;
          }
        }
        else { // word
          String word = converted.substring(pos0, pos1);
          if (!removeSpecialCharacters) {
            // Escaping turns * into \*, so it is restored here to let the next line turn it into
            // the wildcard.
            word = escapeSpecialCharacters(StringUtility.trim(word)).replace("\\*", "*");
          }
          word = word.replaceAll("[*]", fullTextWildcard);

          words = words + " " + word;
          started = true;
        }

        pos0 = pos1 + 1;
        pos1 = converted.indexOf("\"", pos0);

      }

      // An unclosed quote makes the rest of the input a phrase.
      if (started) {
        converted = converted.substring(pos0).replaceAll("[*]", "");
        if (!removeSpecialCharacters) {
          converted = escapeSpecialCharacters(StringUtility.trim(converted));
        }
        phrases.add(converted);
      }
      else {
        converted = converted.substring(pos0);
        if (!removeSpecialCharacters) {
          converted = escapeSpecialCharacters(StringUtility.trim(converted)).replace("\\*", "*");
        }
        converted = converted.replaceAll("[*]", fullTextWildcard);

        words = words + " " + converted;
      }

      // Collapses doubled wildcards, e.g. ab** becomes ab%% and then ab%.
      words = words.replaceAll("[" + fullTextWildcard + "][" + fullTextWildcard + "]", fullTextWildcard); // remove double wildcards

      StringTokenizer word = new StringTokenizer(words, " ");
      Set<String> stopWordSet = getStopWordSet();
      String t;
      while (word.hasMoreTokens()) {
        t = word.nextToken();
        t = t.trim();
        // Escaped spaces ("a b" becomes "a\ b") split into tokens such as "a\", so the dangling
        // backslash is removed here.
        t = StringUtility.removeSuffixes(t, new String[]{"\\"});

        // Lookup uses the lowercased token; the stored stop words are not lowercased by
        // getStopWordSet.
        if (stopWordSet.contains(t.toLowerCase())) {
          continue;
        }
        // Skips empty tokens and a quoted lone wildcard, which would match everything.
        if (StringUtility.isNullOrEmpty(t) || !CompareUtility.notEquals("\"" + fullTextWildcard + "\"", t)) {
          continue;
        }
        // A bare wildcard token is skipped for the same reason.
        if (!CompareUtility.notEquals(fullTextWildcard, t)) {
          continue;
        }
        ret.append(" ").append(operator).append(" ");
        ret.append("\"");
        ret.append(t);

        // Every term becomes a prefix match unless it already ends with the wildcard.
        if (!t.endsWith(fullTextWildcard)) {
          ret.append(fullTextWildcard);
        }
        ret.append("\"");
      }

      Iterator<String> i = phrases.iterator();
      String phrase;
      while (i.hasNext()) {
        phrase = i.next();
        // A phrase is checked and emitted as one term, so a stop word only removes a phrase that
        // consists of that word alone.
        t = phrase.replaceAll("[" + fullTextWildcard + "][" + fullTextWildcard + "]", fullTextWildcard).trim(); // remove double wildcards
        t = StringUtility.removeSuffixes(t, new String[]{"\\"});

        if (stopWordSet.contains(t.toLowerCase())) {
          continue;
        }
        if (StringUtility.isNullOrEmpty(t) || !CompareUtility.notEquals("\"" + fullTextWildcard + "\"", t)) {
          continue;
        }
        if (!CompareUtility.notEquals(fullTextWildcard, t)) {
          continue;
        }
        ret.append(" ").append(operator).append(" ");
        ret.append("\"");
        ret.append(t);

        if (!t.endsWith(fullTextWildcard)) {
          ret.append(fullTextWildcard);
        }
        ret.append("\"");
      }
    }

    if (ret.length() > 0) {
      // Drops the three characters ahead of the first term, which for the default operator are " &
      // ".
      ret.delete(0, 3);
    }
    else {
      // When input is null or empty, or every term was filtered out, a fixed quoted phrase is
      // returned in place of an empty query.
      ret.append("\"dummy search to prevent unwanted side effects\"");
    }

    return ret.toString();
  }

  public String removeSpecialCharacters(String expr) {
    // Any non-letter outside digits, _, %, *, " and . becomes a space, e.g. O'Brien, 31.01.2012
    // becomes O Brien  31.01.2012 before the dot and space passes.
    expr = expr.replaceAll("[\\P{L}&&[^0-9_%*\".]]", " "); // remove any special character (special is defined as non letter except %, ., *, ", 0..9 and _

    // replace points that is not followed and preceded by a digit and replace any point not followed and preceded by a digit
    // this is to allow word formatted numbers like "31.01.2012" or " 123.456 "
    expr = expr.replaceAll("((?<![0-9])\\.)|(\\.(?![0-9]))", " ");

    // Removes each space that is followed by another space, so runs shrink to one space.
    expr = expr.replaceAll("([ ])(?=\\1)", ""); // remove multiple spaces

    return expr;
  }

  @Override
  public String toSingleTokenFullTextQuery(final String expr) {
    // Every non-letter, digits and spaces included, is escaped, and only \* is turned back into
    // the wildcard, e.g. ab*1 becomes ab%\1.
    String token = escapeSpecialCharacters(expr);

    // handle wildcard char
    token = token.replace("\\*", getFullTextWildcard());

    return token;
  }

  /**
   * The replacement puts a backslash before each matched non-letter, e.g. a-b becomes a\-b.
   */
  protected String escapeSpecialCharacters(final String expr) {
    // escape each character which is not a letter with a backslash
    return expr.replaceAll("[\\P{L}]", "\\\\$0");
  }

  protected Set<String> getStopWordSet() {
    synchronized (m_stopWordSetLock) {
      if (m_stopWordSet == null) {
        // Assigned before the query, so after this call the field is never null and an empty
        // result is cached, not queried again.
        m_stopWordSet = new HashSet<>();
        // Fetches one comma-delimited string by selecting the stop-list function from BsiDual.
        String stopWordsCommaDelimited = JPA.createSQL92Query(String.class, QL.select(bsiadm_.getStopListWords(null)).from("BsiDual")).uniqueResult();
        if (StringUtility.hasText(stopWordsCommaDelimited)) {
          // Entries are split on commas only, without trimming or lowercasing.
          String[] stopWords = stopWordsCommaDelimited.split(",");
          m_stopWordSet = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(stopWords)));
        }
      }

      return m_stopWordSet;
    }
  }

  @Override
  public void checkMaxLengthOnStringFieldsAndCutValueDownIfTooLong(AbstractFormData formData) {
    // Delegates to the domain support object, which trims string fields of the form data that
    // exceed their maximum length.
    getDomainSupport().checkMaxLengthOnStringFieldsAndCutValueDownIfTooLong(formData);
  }

  @Override
  public PlaceholderFormatter createReportingPlaceholderFormatter() {
    return getDomainSupport().createReportingPlaceholderFormatter();
  }

  @Override
  public IPlaceholderParser createReportingPlaceholderParser() {
    return getDomainSupport().createReportingPlaceholderParser();
  }

}
