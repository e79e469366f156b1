/*
 * Supplies, per target table, the row-level constraints that DefaultRowLevelHelper combines into
 * one CASE condition over an item key's typeId. collectRowLevelDynamicItemContributors fills the
 * caller's map with integer type keys mapped to conditions built by createInternal. createInternal
 * looks up the constraint registered for each entity through RowLevelUtility and applies it to a
 * foreign-key attribute. The map belongs to the caller and may already hold entries from other
 * contributions, and put replaces any value stored under the same key.
 */
package com.drasavo.crm.server.core.domain;

import com.drasavo.crm.server.core.address.BsiAddress;
import com.drasavo.crm.server.core.business.BsiBusiness;
import com.drasavo.crm.server.core.business.payment.BsiPayment;
import com.drasavo.crm.server.core.business.product.BsiUcProductLanguage;
import com.drasavo.crm.server.core.common.bookmark.BsiBookmark;
import com.drasavo.crm.server.core.common.category.BsiCategory;
import com.drasavo.crm.server.core.common.sharing.folder.BsiFolderContent;
import com.drasavo.crm.server.core.communication.BsiCommunication;
import com.drasavo.crm.server.core.company.BsiCompany;
import com.drasavo.crm.server.core.marketing.action.BsiAction;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.server.core.process.knowledge.BsiKnowledgeLanguage;
import com.drasavo.crm.server.core.process.pcase.BsiCase;
import com.drasavo.crm.server.core.process.serviceline.BsiServiceLine;
import com.drasavo.crm.server.core.processframe.BsiCaseFrame;
import com.drasavo.crm.server.core.task.BsiTask;
import com.drasavo.crm.server.core.ticket.BsiTicket;

import java.util.Map;

import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.RowLevelAccessType;

public class CoreRowLevelDynamicItemContribution implements IRowLevelDynamicItemContribution {

  @Override
  public void collectRowLevelDynamicItemContributors(RowLevelAccessType accessType, Class<? extends IPersistenceEntity<?>> targetTable, CharSequence itemKeyAttribute, CharSequence partitionUidAttribute, Map<Integer, QL.ICondition> outMap) {
    // Most entities join on the first part of the composite item key, so an attribute "x.itemKey"
    // becomes "x.itemKey.key0". The two language entities at the end of the last branch use the
    // whole attribute instead.
    String key0 = itemKeyAttribute + ".key0";
    // Identity comparison of the class objects selects the branch. Address and folder-content
    // targets get a narrower set of item types, and every other table gets the full set.
    if (targetTable == BsiAddress.class) {
      outMap.put(318596, createInternal(accessType, BsiPerson.class, key0, partitionUidAttribute));
      outMap.put(318594, createInternal(accessType, BsiCompany.class, key0, partitionUidAttribute));
    }
    else if (targetTable == BsiFolderContent.class) {
      outMap.put(103914, createInternal(accessType, BsiBookmark.class, key0, partitionUidAttribute));
      outMap.put(103915, createInternal(accessType, BsiCategory.class, key0, partitionUidAttribute));
    }
    else {
      outMap.put(318596, createInternal(accessType, BsiPerson.class, key0, partitionUidAttribute));
      outMap.put(318594, createInternal(accessType, BsiCompany.class, key0, partitionUidAttribute));
      outMap.put(318600, createInternal(accessType, BsiAction.class, key0, partitionUidAttribute));
      outMap.put(318595, createInternal(accessType, BsiBusiness.class, key0, partitionUidAttribute));
      outMap.put(109041, createInternal(accessType, BsiCaseFrame.class, key0, partitionUidAttribute));
      outMap.put(318597, createInternal(accessType, BsiCommunication.class, key0, partitionUidAttribute));
      outMap.put(318594, createInternal(accessType, BsiCompany.class, key0, partitionUidAttribute));
      outMap.put(472606, createInternal(accessType, BsiPayment.class, key0, partitionUidAttribute));
      outMap.put(111828, createInternal(accessType, BsiServiceLine.class, key0, partitionUidAttribute));
      outMap.put(318598, createInternal(accessType, BsiTask.class, key0, partitionUidAttribute));
      outMap.put(318599, createInternal(accessType, BsiTicket.class, key0, partitionUidAttribute));
      outMap.put(108596, createInternal(accessType, BsiCase.class, key0, partitionUidAttribute));
      // These two pass the unsuffixed attribute, so their constraint compares against the whole
      // item key rather than key0.
      outMap.put(106450, createInternal(accessType, BsiUcProductLanguage.class, itemKeyAttribute, partitionUidAttribute));
      outMap.put(111951, createInternal(accessType, BsiKnowledgeLanguage.class, itemKeyAttribute, partitionUidAttribute));
    }
  }

  /**
   * Returns null when no constraint is registered for the entity. DefaultRowLevelHelper skips null
   * values, so such a type falls through to its ELSE branch and is not restricted.
   */
  protected QL.ICondition createInternal(RowLevelAccessType accessType, Class<? extends IPersistenceEntity<?>> entityType, CharSequence joinAttribute, CharSequence partitionUidAttribute) {
    IRowLevelConstraint r = RowLevelUtility.constraintFor(entityType);
    if (r == null) {
      return null;
    }
    return r.createConstraintOnForeignKey(accessType, joinAttribute, partitionUidAttribute, null);
  }

}
