/*
 * Serializable JAXB base for the beans in this package. It lists the account, card, case and
 * customer beans as subclasses the binder must know. Its one static helper queries the database to
 * find which kind of entity a number belongs to.
 */
package com.drasavo.crm.shared.services.process.zalvovio;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.holders.LongHolder;
import org.eclipse.scout.commons.holders.NVPair;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * Abstract super class of all beans in this package.<br>
 * This includes the generic function to determine the function code of an entity number
 * (person, company, card, account, case, campaign, action, contact, knowledge, payment, project or task).
 */
@XmlRootElement(name="zalvovioBean")
@XmlSeeAlso({
    AccountBean.class,
    CardBean.class,
    CaseBean.class,
    AbstractCustomerBean.class
}
)
public abstract class AbstractZalvovioBean implements Serializable {

  private static final long serialVersionUID = -7564147393387877338L;

  // Runs one UNION ALL query over twelve tables, with one branch per entity kind. Each branch
  // selects its kind's function code when that table's key column equals entityNr, and the code is
  // bound into a LongHolder whose value is returned. For example, a number found only in ORS_CASE
  // yields the case code. Contacts are looked up in ORS_VISIT by VISIT_NR. When no table holds the
  // number, nothing is written to the holder, and its initial value, null, is returned. Database
  // errors surface as ProcessingException.
  public static Long resolveBSICRMFunctionCode(Long entityNr) throws ProcessingException{

    LongHolder result = new LongHolder();

    // Both binds are passed as NVPairs: :entityNr is read in every branch, and :result receives
    // the selected code.
    SQL.selectInto(
        "SELECT ::code(BSICRMFunctionCodeType.PersonCode) " +
            "FROM ORS_PERSON " +
            "WHERE PERSON_NR=:entityNr " +
            "UNION ALL SELECT ::code(BSICRMFunctionCodeType.CompanyCode) " +
            "FROM ORS_COMPANY " +
            "WHERE COMPANY_NR=:entityNr " +
            "UNION ALL SELECT ::code(BSICRMFunctionCodeType.CardCode) " +
            "FROM ORS_CARD " +
            "WHERE CARD_NR=:entityNr " +
            "UNION ALL SELECT ::code(BSICRMFunctionCodeType.AccountCode) " +
            "FROM ORS_ACCOUNT " +
            "WHERE ACCOUNT_NR=:entityNr " +
            "UNION ALL SELECT ::code(BSICRMFunctionCodeType.CaseCode) " +
            "FROM ORS_CASE " +
            "WHERE CASE_NR=:entityNr " +
            "UNION ALL SELECT ::code(BSICRMFunctionCodeType.CampaignCode) " +
            "FROM ORS_CAMPAIGN " +
            "WHERE CAMPAIGN_NR=:entityNr " +
            "UNION ALL SELECT ::code(BSICRMFunctionCodeType.ActionCode) " +
            "FROM ORS_ACTION " +
            "WHERE ACTION_NR=:entityNr " +
            "UNION ALL SELECT ::code(BSICRMFunctionCodeType.ContactCode) " +
            "FROM ORS_VISIT " +
            "WHERE VISIT_NR=:entityNr " +
            "UNION ALL SELECT ::code(BSICRMFunctionCodeType.KnowledgeCode) " +
            "FROM ORS_KNOWLEDGE_USER " +
            "WHERE KNOWLEDGE_NR=:entityNr " +
            "UNION ALL SELECT ::code(BSICRMFunctionCodeType.PaymentCode) " +
            "FROM ORS_PAYMENT " +
            "WHERE PAYMENT_NR=:entityNr " +
            "UNION ALL SELECT ::code(BSICRMFunctionCodeType.ProjectCode) " +
            "FROM ORS_PROJECT " +
            "WHERE PROJECT_NR=:entityNr " +
            "UNION ALL SELECT ::code(BSICRMFunctionCodeType.TaskCode) " +
            "FROM ORS_TASK " +
            "WHERE TASK_NR=:entityNr " +
            " INTO :result "
            , new NVPair("result", result),
             new NVPair ("entityNr", entityNr));

    return result.getValue();

  }


}
