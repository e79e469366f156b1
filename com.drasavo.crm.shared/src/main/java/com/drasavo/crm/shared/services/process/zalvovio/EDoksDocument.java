/*
 * Holds the metadata of one archive document as a JAXB root element. Two nested enums name the
 * option kind and the index-value kind, and plain fields carry the card, account, customer and
 * relationship keys plus the document's file names. The two enum fields are stored as constants
 * but read back only as their names. So setDocumentOptionType and setIndexValueType must run
 * before getDocumentOptionType and getIndexValue. The customer id getter folds null and empty into
 * one value.
 */
package com.drasavo.crm.shared.services.process.zalvovio;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;

import java.util.List;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "EDoksDocument")
public class EDoksDocument extends AbstractDocument {

  private static final long serialVersionUID = 1L;

  /**
   * Enum bound to XML by name: value() and fromValue() map each constant to and from its exact
   * identifier, so the string "T_CBKI" gives T_CBKI and back.
   */
  @XmlType(name = "EdokDocumentOptionType")
  @XmlEnum
  public static enum EdokDocumentOptionType {

    T_CBK, T_CBKI, T_OMFB;

    public String value() {
      return name();
    }

    /**
     * Uses Enum.valueOf, so the match is case-sensitive; an unknown string throws
     * IllegalArgumentException and null throws NullPointerException.
     */
    public static EdokDocumentOptionType fromValue(String v) {
      return valueOf(v);
    }

  }

  /**
   * Index-value codes serialized under their own names; fromValue has the same exact,
   * case-sensitive lookup and the same exceptions as the option enum.
   */
  @XmlType(name = "EdoksIndexValueType")
  @XmlEnum
  public static enum EdoksIndexValueType {
    ABO1, AR0IN, AR0IR, AR0OR, AR0OT, AR1IN, AR1OT, BANKR, CARRT, CBCB1,
    CBCB2, CBCBR, CBCL, CBRF, CBRP, CBRPU, CBRR, CBWO, CNMT, CP0IN,
    CP0IR, CP0OR, CP0OT, CP1IN, CP1OT, FDCB1, FDCB2, FDCBS, FDCBX, FDCL,
    FDRF, FDRP, FDRPU, FDRR, FHB1Z, FHB2Z, HB1, HB1Z, HB2, HB2Z,
    IKCB1, INDIR, INDIV, INFO, MUSTR, PAVER, SOFTW, SRCHG, VIP1, VIP2;

    public String value() {
      return name();
    }

    public static EdoksIndexValueType fromValue(String v) {
      return valueOf(v);
    }
  }

  private static IScoutLogger logger = ScoutLogManager.getLogger(EDoksDocument.class);

  public static final String EXT_XML = ".xml";

  public static final String PRIORITY_NAME = "PRIORITY";
  public static final String PRIORITY_VALUE = "3";
  public static final String JOB_NAME = "VIS_SIEBEL";
  public static final String PARAM_VALUE = "/50";

  public static final String CLIENT_ID = "CLIENT_ID";
  public static final String DOCCLASS = "DOCCLASS";
  public static final String SCID = "SCID";

  /**
   * Kept as enum constants, but no getter returns the constant itself; getIndexValue and
   * getDocumentOptionType hand out only its name.
   */
  private EdoksIndexValueType indexValueType;
  private EdokDocumentOptionType documentOptionType;
  private Integer archiverIndexType;
  private String cardNo;
  private String accountNo;
  private String customerId;
  private String relationshipId;
  private String documentNameWithoutExtension;

  /**
   * The setter stores the caller's list reference, and the getter returns that same reference, so
   * changes made through either one are visible to both.
   */
  private List<String> documentFileNames;

  public String getDocumentNameWithoutExtension() {
    return documentNameWithoutExtension;
  }

  public void setDocumentNameWithoutExtension(String documentNameWithoutExtension) {
    this.documentNameWithoutExtension = documentNameWithoutExtension;
  }

  public List<String> getDocumentFileNames() {
    return documentFileNames;
  }

  public void setDocumentFileNames(List<String> documentFileNames) {
    this.documentFileNames = documentFileNames;
  }

  /**
   * Returns the constant's name, so T_OMFB gives "T_OMFB". Throws NullPointerException if
   * setDocumentOptionType was never called or was given null.
   */
  public String getDocumentOptionType() {
    return documentOptionType.name();
  }

  public void setDocumentOptionType(EdokDocumentOptionType documentOptionType) {
    this.documentOptionType = documentOptionType;
  }

  public Integer getArchiverIndexType() {
    return archiverIndexType;
  }

  public void setArchiverIndexType(Integer archiverIndexType) {
    this.archiverIndexType = archiverIndexType;
  }

  public void setIndexValueType(EdoksIndexValueType indexValueType) {
    this.indexValueType = indexValueType;
  }

  /**
   * Same contract as getDocumentOptionType: ABO1 gives "ABO1", and an unset index value type
   * throws NullPointerException.
   */
  public String getIndexValue() {
    return indexValueType.name();
  }

  public String getAccountNo() {
    return accountNo;
  }

  public void setAccountNo(String accountNo) {
    this.accountNo = accountNo;
  }

  public String getCardNo() {
    return cardNo;
  }

  public void setCardNo(String cardNo) {
    this.cardNo = cardNo;
  }

  public String getCustomerId() {
    // Null and "" both come back as "", so callers can test for emptiness without a null check.
    // Any other value, including one made only of spaces, is returned unchanged.
    if ((customerId != null) && !customerId.equals("")) {
      return customerId;
    }
    else {
      return "";
    }
  }

  public void setCustomerId(String customerId) {
    this.customerId = customerId;
  }

  public String getRelationshipId() {
    return relationshipId;
  }

  public void setRelationshipId(String relationshipId) {
    this.relationshipId = relationshipId;
  }

  @Override
  public void store() throws ProcessingException {
  }

  @Override
  public void convert() throws ProcessingException {
  }

  @Override
  public void delete() throws ProcessingException {
  }

  @Override
  public String getTypeName() {
    return null;
  }

  @Override
  public void send() throws ProcessingException {
  }

}
