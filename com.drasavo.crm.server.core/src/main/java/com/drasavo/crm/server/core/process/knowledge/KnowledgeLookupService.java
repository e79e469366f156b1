/*
 * Resolves knowledge entries for lookup fields, either by key (one row holding the question text)
 * or by search text (a list of key and question pairs). Both queries choose the language per entry
 * the same way: the session language when the entry has a language row for it, otherwise the
 * default application language parameter. The text search can also filter on active state and
 * full-text relevance. The key lookup runs as a super-user query, while the text search runs as a
 * normal query.
 */
package com.drasavo.crm.server.core.process.knowledge;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.common.IUtilityServerDomain;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.lookup.AbstractCoreLookupService;
import com.drasavo.crm.shared.core.configuration.parameter.PARAMETERS;
import com.drasavo.crm.shared.core.configuration.parameter.implementation.DefaultApplicationLanguageParameter;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.process.knowledge.IKnowledgeLookupService;
import com.drasavo.crm.shared.core.process.knowledge.KnowledgeKey;
import com.drasavo.crm.shared.core.process.knowledge.KnowledgeLookupCall;

import java.util.List;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TriState;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

public class KnowledgeLookupService extends AbstractCoreLookupService implements IKnowledgeLookupService {

  /**
   * Three aliases are used. KL and K are the outer language and knowledge tables; X is a second
   * alias on the same language table, used only in the correlated subquery so its columns do not
   * clash with KL.
   */
  private static final BsiKnowledgeLanguage_aliased KNOWLEDGE_LANGUAGE = new BsiKnowledgeLanguage_aliased("KL");
  private static final BsiKnowledge_aliased KNOWLEDGE = new BsiKnowledge_aliased("K");
  private static final BsiKnowledgeLanguage_aliased KNOWLEDGE_LANGUAGE_X = new BsiKnowledgeLanguage_aliased("X");

  /**
   * Returns an empty array unless the call has a KnowledgeKey as its key, so a null call or a call
   * with any other key type never reaches the database.
   */
  public LookupRow[] getDataByKey(LookupCall call) throws ProcessingException {
    if (call != null && call.getKey() instanceof KnowledgeKey) {
      CoreBinds binds = new CoreBinds();
      // The coalesce picks the language per entry. The subquery returns the session language uid
      // only if this entry has a row in that language; otherwise it yields null and the default
      // language is used. Example: session German, entry stored only in English, default English,
      // so the subquery is empty and the English question is returned.
      String codeName = binds.applyQueryParameters(
          JPA.createSuperUserSQL92Query(
              String.class,
              QL
                  .select(KNOWLEDGE_LANGUAGE.question)
                  .from(KNOWLEDGE_LANGUAGE.TABLE)
                  .where(
                      QL.eq(
                          KNOWLEDGE_LANGUAGE.knowledgeKey,
                          binds.setObject(call.getKey(), KnowledgeKey.class)),
                      QL.eq(
                          KNOWLEDGE_LANGUAGE.languageUid,
                          QL.coalesce(
                              QL
                                  .select(KNOWLEDGE_LANGUAGE_X.languageUid)
                                  .from(KNOWLEDGE_LANGUAGE_X.TABLE)
                                  .where(
                                      QL.eq(KNOWLEDGE_LANGUAGE_X.knowledgeKey, KNOWLEDGE_LANGUAGE.knowledgeKey),
                                      QL.eq(KNOWLEDGE_LANGUAGE_X.languageUid, binds.setUid(AbstractCoreServerSession.get().getLanguageUid()))),
                              binds.setUid(PARAMETERS.getValue(DefaultApplicationLanguageParameter.class))))))
      ).uniqueResult();
      // The row pairs the caller's own key with the question found, so its key matches the request
      // exactly.
      return new LookupRow[]{new LookupRow(call.getKey(), codeName)};

    }

    return LookupRow.EMPTY_ARRAY;
  }

  @Override
  public LookupRow[] getDataByText(LookupCall call) throws ProcessingException {
    // Only a KnowledgeLookupCall carries the active-state filter this query needs; any other call
    // type gets an empty result.
    if (!(call instanceof KnowledgeLookupCall)) {
      return LookupRow.EMPTY_ARRAY;
    }

    KnowledgeLookupCall c = (KnowledgeLookupCall) call;

    // Converts the typed text into full-text query syntax through the utility domain. If the
    // result has no text, the contains condition below is replaced by null.
    String fullTextQuery = DomainRegistry.getDomain(IUtilityServerDomain.class).toFullTextQuery(c.getText());

    CoreBinds binds = new CoreBinds();

    // An entry counts as active when today lies within its validity range (both ends inclusive)
    // and its active flag is 1. TriState.TRUE uses this condition as is, FALSE negates it, and any
    // other value passes null in its place.
    QL.ICondition active = QL.and(
        QL.le(KNOWLEDGE.evtValidFrom, org.eclipse.scout.ql.QL.currentDate()),
        QL.ge(KNOWLEDGE.evtValidTo, org.eclipse.scout.ql.QL.currentDate()),
        QL.eq(KNOWLEDGE.active, 1L));
    // The language choice is the same coalesce as in getDataByKey. Key 0 is excluded explicitly. A
    // full-text match requires contains() to score above "0". The row count is capped by
    // getQueryMaxResults applied to the call's max row count.
    List<Object[]> data = binds.applyQueryParameters(
        JPA.createSQL92Query(
            Object[].class,
            QL
                .select(KNOWLEDGE_LANGUAGE.knowledgeKey, KNOWLEDGE_LANGUAGE.question)
                .from(KNOWLEDGE_LANGUAGE.TABLE)
                .joinImplicit(KNOWLEDGE_LANGUAGE.joinKnowledge, KNOWLEDGE.ALIAS)
                .where(
                    QL.eq(
                        KNOWLEDGE_LANGUAGE.languageUid,
                        QL.coalesce(
                            QL
                                .select(KNOWLEDGE_LANGUAGE_X.languageUid)
                                .from(KNOWLEDGE_LANGUAGE_X.TABLE)
                                .where(
                                    QL.eq(KNOWLEDGE_LANGUAGE_X.knowledgeKey, KNOWLEDGE_LANGUAGE.knowledgeKey),
                                    QL.eq(KNOWLEDGE_LANGUAGE_X.languageUid, binds.setUid(AbstractCoreServerSession.get().getLanguageUid()))),
                            binds.setUid(PARAMETERS.getValue(DefaultApplicationLanguageParameter.class))
                        )),
                    QL.ne(KNOWLEDGE_LANGUAGE.knowledgeKey, 0L),
                    CompareUtility.equals(c.getActive(), TriState.FALSE)
                        ? QL.not(active)
                        : CompareUtility.equals(c.getActive(), TriState.TRUE)
                            ? active
                            : null,
                    StringUtility.hasText(fullTextQuery)
                        ? QL.gt(QL.contains(KNOWLEDGE_LANGUAGE.question, binds.setString(fullTextQuery)), "0")
                        : null))).setMaxResults(
        getQueryMaxResults(c.getMaxRowCount()))
        .list();

    // Sorts the already capped rows in memory by column 1, the question text. The cap therefore
    // picks rows before this ordering applies.
    sortData(data, 1);
    return createLookupRowArray(data, call);
  }

}
