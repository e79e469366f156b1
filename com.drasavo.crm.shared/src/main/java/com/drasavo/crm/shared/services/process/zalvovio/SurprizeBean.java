/*
 * Defines the data model for loyalty-program exchanges: localized status and error texts with bold
 * HTML variants, code-carrying enums for request kinds, campaign states, HTML status-table rows
 * and process states, and many inner holder classes for web-service results, accounts, cards,
 * logs, transactions, campaigns, statements and redemptions. The holders are non-static inner
 * classes, most with private constructors, so code outside this class reaches them through the
 * static synchronized create* factories at the bottom. Each factory takes the lazily created outer
 * instance from getInstance and uses it as the enclosing instance, so every bean produced
 * references that same object. SurprizeOverviewBean and SurprizeStructureBean extend the account
 * and card beans, and fill copies web-service account data into an overview.
 */
package com.drasavo.crm.shared.services.process.zalvovio;

import com.drasavo.crm.shared.Texts;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SurprizeBean implements Serializable {
  private static final long               serialVersionUID           = 1L;
  /**
   * Created on first use by getInstance and then kept for the life of the class; it carries no
   * instance state of its own and serves only as the enclosing instance that the inner beans need.
   */
  private static SurprizeBean             singleton                  = null;

  /**
   * Header and footer wrap each selection message below so it renders bold and starts below any
   * preceding text.
   */
  private final static String             ERR_HTML_HEADER            = "<b><br/>";
  private final static String             ERR_HTM_FOOTER             = "</b>";
  /**
   * Resolved through Texts.get once, during class initialization, and never re-read afterwards; an
   * exception thrown there surfaces as a failure to initialize SurprizeBean, which would also make
   * every create* factory unusable.
   */
  public final static String              ERR_ACTIVATING             = Texts.get("SurprizeStatusMessage");
  public final static String              ERR_TL_SELECTION           = Texts.get("SurprizeStatusMessageNoTL");
  public final static String              ERR_SC_SELECTION           = Texts.get("SurprizeStatusMessageNoSC");
  public final static String              ERR_NO_MC_SELECTION         = Texts.get("SurprizeStatusMessageOnlyMC");

  /**
   * Wraps the message in bold, starting on a new line, and turns each CRLF into a paragraph break
   * followed by an indent. For example, "A\r\nB" becomes "<b><br/>A<br><br>\r\n&nbsp;&nbsp;B</b>".
   * Only CRLF is matched, so a text using bare LF stays on one line.
   */
  public final static String              ERR_ACTIVATING_HTML        = (ERR_HTML_HEADER + ERR_ACTIVATING + ERR_HTM_FOOTER).replace("\r\n", "<br><br>\r\n&nbsp;&nbsp;");
  /**
   * Built exactly like ERR_ACTIVATING_HTML from its plain counterpart, so editing the text behind
   * the key changes both the plain and the HTML form together.
   */
  public final static String              ERR_TL_SELECTION_HTML      = (ERR_HTML_HEADER + ERR_TL_SELECTION + ERR_HTM_FOOTER).replace("\r\n", "<br><br>\r\n&nbsp;&nbsp;");
  public final static String              ERR_SC_SELECTION_HTML      = (ERR_HTML_HEADER + ERR_SC_SELECTION + ERR_HTM_FOOTER).replace("\r\n", "<br><br>\r\n&nbsp;&nbsp;");
  public final static String              ERR_NO_MC_SELECTION_HTML    = (ERR_HTML_HEADER + ERR_NO_MC_SELECTION + ERR_HTM_FOOTER).replace("\r\n", "<br><br>\r\n&nbsp;&nbsp;");
  /**
   * Unlike the selection messages, this and ERR_NO_RESULTS have only a plain form; no HTML variant
   * is derived from them.
   */
  public final static String              ERR_AMOUNT_POINTS          = Texts.get("SurprizeAmountNotValidErrorMessage");
  public final static String              ERR_NO_RESULTS             = Texts.get("NoHit");
  public final static String              STATUS_STRING              = "STATUS";
  public final static String              NO_STATUS_MESSAGE          = "No surprize Status";

  /**
   * Plain constants without fields; several come in FROM/TO pairs, so a range criterion is
   * expressed as two separate keys rather than one value.
   */
  public enum SurprizeTransactionSearchType {
    CARD_NUMBER_LOYALTY_ID,
    DATE_FROM,
    DATE_TO,
    DESCRIPTION,
    LOYALTY_PARTNER,
    PLACE,
    GROSS_AMOUNT_FROM,
    GROSS_AMOUNT_TO,
    NET_AMOUNT_FROM,
    NET_AMOUNT_TO,
    CAMPAIGN_TYP,
    POINTS_EARNED_FROM,
    POINTS_EARNED_TO,
    POINTS_BURNED_FROM,
    POINTS_BURNED_TO
  }

  /**
   * Each constant pairs a numeric id with an English label. The ids run consecutively from 755881
   * to 755888 and then jump, so an id cannot be derived from the ordinal: CHANGE_USERNAME has
   * ordinal 8, and 755881 + 8 gives 755889, not its actual 755920. No reverse lookup exists here;
   * finding a constant by id means scanning values().
   */
  public enum SurprizeRequestType {
    NEW_ACTIVATION(755881L, "New Activation"),
    CHANGE_STATUS(755882L, "Change Status"),
    CHANGE_EMAIL(755883L, "Change email"),
    REGISTER_LOYALTY_ID(755884L, "Register Loyalty Id"),
    ISSUE_POINTS(755885L, "Issue Points"),
    CHANGE_LANGUAGE(755886L, "Change Language"),
    TRANFER_POINTS(755887L, "Tranfer Points"),
    RESET_PASSWORD(755888L, "Reset Password"),
    CHANGE_USERNAME(755920L, "Change Username");

    /**
     * Assigned only in the constructor, so each constant's id and label stay fixed even though the
     * fields are not declared final.
     */
    private long   id;
    private String description;

    private SurprizeRequestType(long id, String description) {
      this.id = id;
      this.description = description;
    }

    public long getId() {
      return id;
    }

    public String getDescription() {
      return description;
    }
  }

  /**
   * Labels are hard-coded English literals rather than Texts lookups, so they are not localized;
   * ANY sits alongside the concrete states as a selectable value.
   */
  public enum SurprizeCampaignStatusType {
    PENDING("Pending"),
    PUBLISHED("Published"),
    SUSPENDED("Suspended"),
    CANCELLED("Cancelled"),
    EXPIRED("Expired"),
    ACTIVE("Active"),
    ANY("Any");

    private String description;

    private SurprizeCampaignStatusType(String description) {
      this.description = description;
    }

    public String getDescription() {
      return description;
    }
  }

  /**
   * The constructor parameter named id is stored as rowPosition. Positions rise strictly in
   * declaration order (0, 9, 10 … 17, 30, 40, 50, 55 … 58, 60 … 113), so sorting by rowPosition
   * gives the same order as sorting by ordinal; keep that true when inserting a constant, or the
   * two orders diverge. The gaps leave room for new rows between existing ones.
   */
  public enum SurprizeHtmlStatusRowType {
    BLANK(0L, ""),
    STATUS(9L, "Status"),
    STATUS_CODE(10L, "Status Code"),
    GF_NR(11L, "GF-Nr"),
    MC_NAME(12L, "Main Customer"),
    MC_CLIENT_ID(13L, "Client Id"),
    MC_EMAIL(14L, "Email"),
    MC_ADV_C_ID(15L, "ADV Customer ID"),
    MC_EMAIL_OLD(16L, "Old Email"),
    MC_EMAIL_NEW(17L, "New Email"),
    REQUEST_REFERENCE(30L, "Request Reference"),
    STATUS_UID_OLD(40L, "Surprize Status Old"),
    STATUS_UID_NEW(50L, "Surprize Status New"),
    ISSUED_POINTS(55L, "Issued Points"),
    LANGUAGE_OLD(56L, "Old Language"),
    LANGUAGE_NEW(57L, "New Language"),
    TRANSFERRED_POINTS(58L, "Transferred Points"),
    ACTION_INVOKED(60L, "Action Invoked"),
    AGENT(70L, "Agent"),
    REQUEST_TIMESTAMP(80L, "Request Timestamp"),
    RESPONSE_TIMESTAMP(90L, "Response Timestamp"),
    RESPONSE_CLOSE(95L, "Response Close Timestamp"),
    RESPONSE_CODE(100L, "Response Code"),
    ENTITY_TYPE(110L, "Entity Type"),
    ENTITY_ID(111L, "Entity ID"),
    MESSAGE(112L, "Message"),
    ACTION(113L, "Action");

    private long   rowPosition;
    private String description;

    private SurprizeHtmlStatusRowType(long id, String description) {
      rowPosition = id;
      this.description = description;
    }

    public long getRowPosition() {
      return rowPosition;
    }

    public String getDescription() {
      return description;
    }
  }

  public enum SurprizeProcessStatusType {
    /**
     * Each state maps to a one-letter code exposed by getStatus; there is no method to go from a
     * code back to a constant, so callers comparing stored codes must scan values().
     */
    PENDING("O"), ACCEPTED("C"), ERROR("E");

    private String status;

    private SurprizeProcessStatusType(String status) {
      this.status = status;
    }

    public String getStatus() {
      return status;
    }
  }

  /**
   * Static, so one value is shared by every caller in the JVM rather than held per bean.
   */
  private static SurprizeTransactionSearchType transactionSearchType;

  /**
   * Private so that the only SurprizeBean ever created is the one getInstance builds.
   */
  private SurprizeBean() {
    // empty for singleton creation
  }

  /**
   * Synchronized on the SurprizeBean class, so two threads cannot both see null and create
   * separate instances; the public factories lock the same class monitor, and since Java monitors
   * are reentrant the nested call does not block.
   */
  private synchronized static SurprizeBean getInstance() {
    if (singleton == null) {
      singleton = new SurprizeBean();
    }
    return singleton;
  }

  public static SurprizeTransactionSearchType getTransactionSearchType() {
    return transactionSearchType;
  }

  /**
   * One row of an HTML status table: the row type gives label and position through its enum, the
   * response holds the displayed text.
   */
  public class SurprizeResultBean implements Serializable {
    private static final long                              serialVersionUID = 1L;

    private SurprizeBean.SurprizeHtmlStatusRowType m_htmlStatusRowType;
    private String                                         m_response;
    /**
     * Not set by the constructor, so a bean from createResultBean starts at 0 until setPosition is
     * called.
     */
    private int                                            m_position;

    private SurprizeResultBean(SurprizeBean.SurprizeHtmlStatusRowType htmlStatusRowType, String response) {
      m_htmlStatusRowType = htmlStatusRowType;
      m_response = response;
    }

    private SurprizeResultBean() {
    }

    public SurprizeBean.SurprizeHtmlStatusRowType getHtmlStatusRowType() {
      return m_htmlStatusRowType;
    }

    public void setHtmlStatusRowType(SurprizeBean.SurprizeHtmlStatusRowType htmlStatusRowType) {
      this.m_htmlStatusRowType = htmlStatusRowType;
    }

    public String getResponse() {
      return m_response;
    }

    public void setResponse(String response) {
      this.m_response = response;
    }

    public int getPosition() {
      return m_position;
    }

    public void setPosition(int position) {
      this.m_position = position;
    }
  }

  /**
   * Generic web-service outcome: a code and message plus an arbitrary response object and a string
   * form of it.
   */
  public class SurprizeWsResultBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String            messageCode;
    private String            message;
    private Object            response;
    /**
     * Starts as the literal "void" rather than null, so a result whose string form was never set
     * still yields a non-null text.
     */
    private String            responseStr      = "void";

    private SurprizeWsResultBean() {
    }

    public String getMessageCode() {
      return messageCode;
    }

    public void setMessageCode(String messageCode) {
      this.messageCode = messageCode;
    }

    public String getMessage() {
      return message;
    }

    public void setMessage(String message) {
      this.message = message;
    }

    public Object getResponse() {
      return response;
    }

    public void setResponse(Object response) {
      this.response = response;
    }

    public String getResponseStr() {
      return responseStr;
    }

    public void setResponseStr(String responseStr) {
      this.responseStr = responseStr;
    }

    @Override
    public String toString() {
      // Joins only the code and message with a pipe, e.g. messageCode "200" and message "OK" give
      // "200|OK"; a null field prints as "null", and response and responseStr are left out.
      return String.format(
          "%1$s|%2$s",
          messageCode,
          message);
    }
  }

  /**
   * Declares no methods; it groups the web-service payload beans under one type that is also
   * Serializable.
   */
  public interface ISurprizeWsObject extends Serializable {
  }

  /**
   * Has no explicit constructor, so its implicit one is public, yet outside code still needs an
   * enclosing SurprizeBean, which only the factory supplies.
   */
  public class SurprizeWsRedemptionOrderConfirmationBean implements ISurprizeWsObject{

    private static final long serialVersionUID = 1L;

    protected String mailContent;

    public String getMailContent() {
      return mailContent;
    }

    public void setMailContent(String mailContent) {
      this.mailContent = mailContent;
    }

  }

  /**
   * Fields are protected rather than private so that SurprizeOverviewBean.fill can assign them
   * directly instead of through setters.
   */
  public class SurprizeWsAccountBean implements ISurprizeWsObject {
    private static final long serialVersionUID = 1L;
    protected String          m_accountID;
    protected String          m_status;
    protected String          m_language;
    protected Long            m_statusUid;
    protected Long            m_languageUid;
    protected Long            m_balance;
    protected Double          m_pointsEarned;
    protected Double          m_pointsRedeemed;
    protected Double          m_pointsExpired;
    protected Double          m_expiringPointsEOY;
    protected Date            m_lastUpdated;
    /**
     * True from the constructor and changed only by setEmpty; fill does not touch it, so an
     * overview filled from real data still reports empty until setEmpty(false) is called.
     */
    protected boolean         m_empty;
    /**
     * Defaults to false; faultCode and faultMessage are meaningful only when this has been set to
     * true by the caller.
     */
    protected boolean         m_fault;
    protected String          m_faultCode;
    protected String          m_faultMessage;
    protected String          m_firstName;
    protected String          m_lastName;

    /**
     * Starts as an empty ArrayList, so getLoyaltyCards returns a non-null list unless
     * setLoyaltyCards(null) has been called.
     */
    protected List<SurprizeWsCardBean> m_loyaltyCards = new ArrayList<SurprizeBean.SurprizeWsCardBean>();

    /**
     * The only place m_empty is initialized to true; subclasses reach this through super().
     */
    private SurprizeWsAccountBean() {
      m_empty = true;
    }

    public String getFirstName() {
      return m_firstName;
    }

    public void setFirstName(String firstName) {
      m_firstName = firstName;
    }

    public String getLastName() {
      return m_lastName;
    }

    public void setLastName(String lastName) {
      m_lastName = lastName;
    }

    public Long getStatusUid() {
      return m_statusUid;
    }

    public void setStatusUid(Long statusUid) {
      m_statusUid = statusUid;
    }

    public Long getLanguageUid() {
      return m_languageUid;
    }

    public void setLanguageUid(Long languageUid) {
      m_languageUid = languageUid;
    }

    public boolean isEmpty() {
      return m_empty;
    }

    public void setEmpty(boolean empty) {
      m_empty = empty;
    }

    public boolean isFault() {
      return m_fault;
    }

    public void setFault(boolean fault) {
      m_fault = fault;
    }

    public String getFaultCode() {
      return m_faultCode;
    }

    public void setFaultCode(String faultCode) {
      m_faultCode = faultCode;
    }

    public String getFaultMessage() {
      return m_faultMessage;
    }

    public void setFaultMessage(String faultMessage) {
      m_faultMessage = faultMessage;
    }

    public String getAccountID() {
      return m_accountID;
    }

    public void setAccountID(String accountID) {
      m_accountID = accountID;
    }

    public String getStatus() {
      return m_status;
    }

    public void setStatus(String status) {
      m_status = status;
    }

    public String getLanguage() {
      return m_language;
    }

    public void setLanguage(String language) {
      m_language = language;
    }

    public Long getBalance() {
      return m_balance;
    }

    public void setBalance(Long balance) {
      m_balance = balance;
    }

    public Double getPointsEarned() {
      return m_pointsEarned;
    }

    public void setPointsEarned(Double pointsEarned) {
      m_pointsEarned = pointsEarned;
    }

    public Double getPointsRedeemed() {
      return m_pointsRedeemed;
    }

    public void setPointsRedeemed(Double pointsRedeemed) {
      m_pointsRedeemed = pointsRedeemed;
    }

    public Double getPointsExpired() {
      return m_pointsExpired;
    }

    public void setPointsExpired(Double pointsExpired) {
      m_pointsExpired = pointsExpired;
    }

    public Double getExpiringPointsEOY() {
      return m_expiringPointsEOY;
    }

    public void setExpiringPointsEOY(Double expiringPointsEOY) {
      m_expiringPointsEOY = expiringPointsEOY;
    }

    public Date getLastUpdated() {
      return m_lastUpdated;
    }

    public void setLastUpdated(Date lastUpdated) {
      m_lastUpdated = lastUpdated;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from the result changes
     * this bean's cards.
     */
    public List<SurprizeWsCardBean> getLoyaltyCards() {
      return m_loyaltyCards;
    }

    /**
     * Keeps the caller's list by reference; later changes the caller makes to that list show up in
     * this bean.
     */
    public void setLoyaltyCards(List<SurprizeWsCardBean> loyaltyCards) {
      m_loyaltyCards = loyaltyCards;
    }

    @Override
    public String toString() {
      // Prints seven fields only; names, uids, fault data, lastUpdated and the card list are
      // omitted. A null value prints as "null", e.g. "balance:null".
      return String.format("accountID:%1$s, status:%2$s, balance:%3$s, pointsEarned:%4$s, pointsRedeemed:%5$s, pointsExpired:%6$s, expiringPointsEOY:%7$s",
          m_accountID,
          m_status,
          m_balance,
          m_pointsEarned,
          m_pointsRedeemed,
          m_pointsExpired,
          m_expiringPointsEOY);
    }
  }

  public class SurprizeWsCardBean implements ISurprizeWsObject {
    private static final long serialVersionUID = 1L;

    private String  m_cardnumber;
    private String  m_cardholderID;
    private String  m_cardholderFirstName;
    private String  m_cardholderLastName;
    private String  m_agiosProductName;
    private String  m_clientID;
    private String  m_clientShortName;
    /**
     * A Boolean, not a boolean, so three states exist: true, false and null for a value never set.
     */
    private Boolean m_allowRedemption;

    private SurprizeWsCardBean() {
    }

    public String getCardnumber() {
      return m_cardnumber;
    }

    public void setCardnumber(String cardnumber) {
      m_cardnumber = cardnumber;
    }

    public String getCardholderID() {
      return m_cardholderID;
    }

    public void setCardholderID(String cardholderID) {
      m_cardholderID = cardholderID;
    }

    public String getCardholderFirstName() {
      return m_cardholderFirstName;
    }

    public void setCardholderFirstName(String cardholderFirstName) {
      m_cardholderFirstName = cardholderFirstName;
    }

    public String getCardholderLastName() {
      return m_cardholderLastName;
    }

    public void setCardholderLastName(String cardholderLastName) {
      m_cardholderLastName = cardholderLastName;
    }

    public String getAgiosProductName() {
      return m_agiosProductName;
    }

    public void setAgiosProductName(String productName) {
      m_agiosProductName = productName;
    }

    public String getClientID() {
      return m_clientID;
    }

    public void setClientID(String clientID) {
      m_clientID = clientID;
    }

    public String getClientShortName() {
      return m_clientShortName;
    }

    public void setClientShortName(String clientShortName) {
      m_clientShortName = clientShortName;
    }

    public Boolean getAllowRedemption() {
      return m_allowRedemption;
    }

    public void setAllowRedemption(Boolean allowRedemption) {
      m_allowRedemption = allowRedemption;
    }

    @Override
    public String toString() {
      // Prints all eight card fields in declaration order, each null shown as "null".
      return String.format("cardnumber:%1$s, cardholderID:%2$s, cardholderFirstName:%3$s, cardholderLastName:%4$s, agiosProductName:%5$s, clientID:%6$s, clientShortName:%7$s, allowRedemption:%8$s",
          m_cardnumber,
          m_cardholderID,
          m_cardholderFirstName,
          m_cardholderLastName,
          m_agiosProductName,
          m_clientID,
          m_clientShortName,
          m_allowRedemption);
    }
  }

  /**
   * Note that the language uid field and its accessors keep the spelling langauageUid, so
   * JavaBeans introspection reports the property under that name.
   */
  public class SurprizeStatusBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long    m_personNr;
    private String  m_loyaltyId;
    private Long langauageUid;
    private Long    m_statusUid;
    private Date    m_evtDateStatus;
    private Date    m_evtAdgChange;
    private Long    m_balance;
    /**
     * The three flags default to false, and each is changed only through its own setter.
     */
    private boolean m_isWsStatusChange;
    private boolean m_isWsChangeLanguageChange;
    private boolean m_isWsMailRegistration;

    private SurprizeStatusBean() {
    }
    
    public Long getBalance() {
      return m_balance;
    }

    public void setBalance(Long balance) {
      m_balance = balance;
    }

    /**
     * The is/set pair follows the JavaBeans boolean pattern, so the property is seen as
     * wsStatusChange even though the field is named m_isWsStatusChange.
     */
    public boolean isWsStatusChange() {
      return m_isWsStatusChange;
    }

    public void setWsStatusChange(boolean isWsStatusChange) {
      m_isWsStatusChange = isWsStatusChange;
    }

    public boolean isWsChangeLanguageChange() {
      return m_isWsChangeLanguageChange;
    }

    public void setWsChangeLanguageChange(boolean isWsChangeLanguageChange) {
      m_isWsChangeLanguageChange = isWsChangeLanguageChange;
    }

    public boolean isWsMailRegistration() {
      return m_isWsMailRegistration;
    }

    public void setWsMailRegistration(boolean isWsMailRegistration) {
      m_isWsMailRegistration = isWsMailRegistration;
    }

    public Long getPersonNr() {
      return m_personNr;
    }

    public void setPersonNr(Long personNr) {
      m_personNr = personNr;
    }

    public String getLoyaltyId() {
      return m_loyaltyId;
    }

    public void setLoyaltyId(String loyaltyId) {
      m_loyaltyId = loyaltyId;
    }

    public Long getLangauageUid() {
      return langauageUid;
    }

    public void setLangauageUid(Long langauageUid) {
      this.langauageUid = langauageUid;
    }

    public Long getStatusUid() {
      return m_statusUid;
    }

    public void setStatusUid(Long statusUid) {
      m_statusUid = statusUid;
    }

    public Date getEvtDateStatus() {
      return m_evtDateStatus;
    }

    /**
     * Like every Date setter in this class, it stores the caller's Date object itself; mutating
     * that Date afterwards changes the bean's value too.
     */
    public void setEvtDateStatus(Date evtDateStatus) {
      m_evtDateStatus = evtDateStatus;
    }

    public Date getEvtAdgChange() {
      return m_evtAdgChange;
    }

    public void setEvtAdgChange(Date evtAdgChange) {
      m_evtAdgChange = evtAdgChange;
    }

  }

  public class SurprizeReasonBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long    m_reasonUid;
    private Long    m_reasonOrder;
    private String  m_meritKey;
    private String  m_description;
    /**
     * Nullable Boolean, so an unset active flag is distinguishable from an explicit false.
     */
    private Boolean m_active;
    private Long    m_languageUid;

    private SurprizeReasonBean() {
    }
    
    public String getMeritKey() {
      return m_meritKey;
    }

    public void setMeritKey(String meritKey) {
      m_meritKey = meritKey;
    }

    public String getDescription() {
      return m_description;
    }

    public void setDescription(String description) {
      m_description = description;
    }

    public Long getReasonUid() {
      return m_reasonUid;
    }

    public void setReasonUid(Long reasonUid) {
      m_reasonUid = reasonUid;
    }

    public Long getReasonOrder() {
      return m_reasonOrder;
    }

    public void setReasonOrder(Long reasonOrder) {
      m_reasonOrder = reasonOrder;
    }

    public Boolean getActive() {
      return m_active;
    }

    public void setActive(Boolean active) {
      m_active = active;
    }

    public Long getLanguageUid() {
      return m_languageUid;
    }

    public void setLanguageUid(Long languageUid) {
      m_languageUid = languageUid;
    }

  }

  /**
   * Has no explicit constructor; it records one request/response exchange with its reference key
   * and the request, response, last-check and close timestamps, all nullable.
   */
  public class SurprizeLogBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long    m_loyaltyNr;
    private Long    m_personNr;
    private String  m_loyaltyId;
    private Long    m_cardNr;
    private Long    m_caseNr;
    private Long    m_actionUid;
    private Long    m_statusUid;
    private String  m_valueLog;
    private Long    m_userNr;
    private String  m_request;
    private String  m_response;
    private Date    m_evtRequest;
    private Date    m_evtResponse;
    private Date    m_evtLastCheck;
    private Date    m_evtClose;
    private String  m_referenceKey;
    private Date    m_evtAdgChange;

    public Long getLoyaltyNr() {
      return m_loyaltyNr;
    }

    public void setLoyaltyNr(Long loyaltyNr) {
      m_loyaltyNr = loyaltyNr;
    }

    public Long getPersonNr() {
      return m_personNr;
    }

    public void setPersonNr(Long personNr) {
      m_personNr = personNr;
    }

    public String getLoyaltyId() {
      return m_loyaltyId;
    }

    public void setLoyaltyId(String loyaltyId) {
      m_loyaltyId = loyaltyId;
    }

    public Long getCardNr() {
      return m_cardNr;
    }

    public void setCardNr(Long cardNr) {
      m_cardNr = cardNr;
    }

    public Long getCaseNr() {
      return m_caseNr;
    }

    public void setCaseNr(Long caseNr) {
      m_caseNr = caseNr;
    }

    public Long getActionUid() {
      return m_actionUid;
    }

    public void setActionUid(Long actionUid) {
      m_actionUid = actionUid;
    }

    public Long getStatusUid() {
      return m_statusUid;
    }

    public void setStatusUid(Long statusUid) {
      m_statusUid = statusUid;
    }

    public String getValueLog() {
      return m_valueLog;
    }

    public void setValueLog(String valueLog) {
      m_valueLog = valueLog;
    }

    public Long getUserNr() {
      return m_userNr;
    }

    public void setUserNr(Long userNr) {
      m_userNr = userNr;
    }

    public String getRequest() {
      return m_request;
    }

    public void setRequest(String request) {
      m_request = request;
    }

    public String getResponse() {
      return m_response;
    }

    public void setResponse(String response) {
      m_response = response;
    }

    public Date getEvtRequest() {
      return m_evtRequest;
    }

    public void setEvtRequest(Date evtRequest) {
      m_evtRequest = evtRequest;
    }

    public Date getEvtResponse() {
      return m_evtResponse;
    }

    public void setEvtResponse(Date evtResponse) {
      m_evtResponse = evtResponse;
    }

    public Date getEvtLastCheck() {
      return m_evtLastCheck;
    }

    public void setEvtLastCheck(Date evtLastCheck) {
      m_evtLastCheck = evtLastCheck;
    }

    public Date getEvtClose() {
      return m_evtClose;
    }

    public void setEvtClose(Date evtClose) {
      m_evtClose = evtClose;
    }

    public String getReferenceKey() {
      return m_referenceKey;
    }

    public void setReferenceKey(String referenceKey) {
      m_referenceKey = referenceKey;
    }

    public Date getEvtAdgChange() {
      return m_evtAdgChange;
    }

    public void setEvtAdgChange(Date evtAdgChange) {
      m_evtAdgChange = evtAdgChange;
    }
  }

  /**
   * Single-field holder; like the others it is created only through its factory.
   */
  public class SurprizeAgiosBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String mcTlNo;

    private SurprizeAgiosBean() {}

    public String getMcTlNo() {
      return mcTlNo;
    }

    public void setMcTlNo(String mcTlNo) {
      this.mcTlNo = mcTlNo;
    }

  }

  /**
   * An inner class extending another inner class: super() runs the account bean's private
   * constructor, which is reachable because both are nested in SurprizeBean, so m_empty starts
   * true here as well.
   */
  public class SurprizeOverviewBean extends SurprizeWsAccountBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String m_displayName;
    /**
     * A separate list from the inherited m_loyaltyCards; fill does not populate it, so callers
     * must add structure beans themselves.
     */
    private List<SurprizeStructureBean> structureBeans = new ArrayList<>();

    private SurprizeOverviewBean() {
      super();
    }

    public String getDisplayName() {
      return m_displayName;
    }

    public void setDisplayName(String m_displayName) {
      this.m_displayName = m_displayName;
    }

    public List<SurprizeStructureBean> getStructureBeans() {
      return structureBeans;
    }

    public void setStructureBeans(List<SurprizeStructureBean> structureBeans) {
      this.structureBeans = structureBeans;
    }

    /**
     * Copies ten fields from the source: accountID, status, language, balance, the four point
     * figures, lastUpdated and the card list. The other eight inherited fields (both uids, empty,
     * fault, faultCode, faultMessage, first and last name) keep their current values. The card
     * list is shared by reference, so both beans then see the same list. A null argument throws
     * NullPointerException on the first getter.
     */
    public void fill(SurprizeWsAccountBean wsAccountBean) {
      this.m_accountID = wsAccountBean.getAccountID();
      this.m_status = wsAccountBean.getStatus();
      this.m_language = wsAccountBean.getLanguage();
      this.m_balance = wsAccountBean.getBalance();
      this.m_pointsEarned = wsAccountBean.getPointsEarned();
      this.m_pointsRedeemed = wsAccountBean.getPointsRedeemed();
      this.m_pointsExpired = wsAccountBean.getPointsExpired();
      this.m_expiringPointsEOY = wsAccountBean.getExpiringPointsEOY();
      this.m_lastUpdated = wsAccountBean.getLastUpdated();
      this.m_loyaltyCards = wsAccountBean.getLoyaltyCards();
    }
  }

  /**
   * Extends the card bean, whose fields are private, so the inherited card data is reached only
   * through the inherited accessors; the inherited toString prints only the eight card fields, not
   * the four added here.
   */
  public class SurprizeStructureBean extends SurprizeWsCardBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String m_cardholder;
    private String m_cardOwner;
    private String m_allowRedemptionDecoded;
    private String status;

    private SurprizeStructureBean() {
      super();
    }

    public String getCardholder() {
      return m_cardholder;
    }

    public void setCardholder(String m_cardholder) {
      this.m_cardholder = m_cardholder;
    }

    public String getCardOwner() {
      return m_cardOwner;
    }

    public void setCardOwner(String cardOwner) {
      this.m_cardOwner = cardOwner;
    }

    public String getAllowRedemptionDecoded() {
      return m_allowRedemptionDecoded;
    }

    public void setAllowRedemptionDecoded(String allowRedemptionDecoded) {
      this.m_allowRedemptionDecoded = allowRedemptionDecoded;
    }

    public String getStatus() {
      return status;
    }
    
    public void setStatus(String status) {
      this.status = status;
    }
  }

  /**
   * Has no explicit constructor. totalPoints is set on its own; nothing here keeps it equal to
   * issuerPoints plus coissuerPoints plus merchantPoints.
   */
  public class SurprizeTransactionDetailBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long              campaignID;
    private String            rewardSpecs;
    private String            campaignAction;
    private Double            discountAmount;
    private Long              totalPoints;
    private Long              issuerPoints;
    private Long              coissuerPoints;
    private Long              merchantPoints;
    private String            remarks;

    public Long getCampaignID() {
      return campaignID;
    }

    public void setCampaignID(Long campaignID) {
      this.campaignID = campaignID;
    }

    public String getRewardSpecs() {
      return rewardSpecs;
    }

    public void setRewardSpecs(String rewardSpecs) {
      this.rewardSpecs = rewardSpecs;
    }

    public String getCampaignAction() {
      return campaignAction;
    }

    public void setCampaignAction(String campaignAction) {
      this.campaignAction = campaignAction;
    }

    public Double getDiscountAmount() {
      return discountAmount;
    }

    public void setDiscountAmount(Double discountAmount) {
      this.discountAmount = discountAmount;
    }

    public Long getTotalPoints() {
      return totalPoints;
    }

    public void setTotalPoints(Long totalPoints) {
      this.totalPoints = totalPoints;
    }

    public Long getIssuerPoints() {
      return issuerPoints;
    }

    public void setIssuerPoints(Long issuerPoints) {
      this.issuerPoints = issuerPoints;
    }

    public Long getCoissuerPoints() {
      return coissuerPoints;
    }

    public void setCoissuerPoints(Long coissuerPoints) {
      this.coissuerPoints = coissuerPoints;
    }

    public Long getMerchantPoints() {
      return merchantPoints;
    }

    public void setMerchantPoints(Long merchantPoints) {
      this.merchantPoints = merchantPoints;
    }

    public String getRemarks() {
      return remarks;
    }

    public void setRemarks(String remarks) {
      this.remarks = remarks;
    }

  }

  /**
   * Money amounts and point figures are Doubles and all fields start null; transactionId is the
   * only identifier.
   */
  public class SurprizeTransactionBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long   transactionId;
    private String cardNumber;
    private Date   date;
    private String description;
    private String loyaltyPartner;
    private String location;
    private Double grossAmount;
    private Double netAmount;
    private Double pointsEarned;
    private Double pointsBurned;

    private SurprizeTransactionBean() {
    }

    public Long getTransactionId() {
      return transactionId;
    }

    public void setTransactionId(Long transactionId) {
      this.transactionId = transactionId;
    }

    public String getCardNumber() {
      return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
      this.cardNumber = cardNumber;
    }

    public Date getDate() {
      return date;
    }

    public void setDate(Date date) {
      this.date = date;
    }

    public String getDescription() {
      return description;
    }

    public void setDescription(String description) {
      this.description = description;
    }

    public String getLoyaltyPartner() {
      return loyaltyPartner;
    }

    public void setLoyaltyPartner(String loyaltyPartner) {
      this.loyaltyPartner = loyaltyPartner;
    }

    public String getLocation() {
      return location;
    }

    public void setLocation(String location) {
      this.location = location;
    }

    public Double getGrossAmount() {
      return grossAmount;
    }

    public void setGrossAmount(Double grossAmount) {
      this.grossAmount = grossAmount;
    }

    public Double getNetAmount() {
      return netAmount;
    }

    public void setNetAmount(Double netAmount) {
      this.netAmount = netAmount;
    }

    public Double getPointsEarned() {
      return pointsEarned;
    }

    public void setPointsEarned(Double pointsEarned) {
      this.pointsEarned = pointsEarned;
    }

    public Double getPointsBurned() {
      return pointsBurned;
    }

    public void setPointsBurned(Double pointsBurned) {
      this.pointsBurned = pointsBurned;
    }
  }

  public class SurprizeCampaignBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String campaignNo;
    private String campaignName;
    private String campaignType;
    private Date   validFrom;
    /**
     * Stored independently of validFrom; no ordering between the two dates is checked here.
     */
    private Date   validTill;
    private String loyaltyPartner;
    private String participatedAtTheCampaign;

    private SurprizeCampaignBean() {
    }

    public String getCampaignNo() {
      return campaignNo;
    }

    public void setCampaignNo(String campaignNo) {
      this.campaignNo = campaignNo;
    }

    public String getCampaignName() {
      return campaignName;
    }

    public void setCampaignName(String campaignName) {
      this.campaignName = campaignName;
    }

    public String getCampaignType() {
      return campaignType;
    }

    public void setCampaignType(String campaignType) {
      this.campaignType = campaignType;
    }

    public Date getValidFrom() {
      return validFrom;
    }

    public void setValidFrom(Date validFrom) {
      this.validFrom = validFrom;
    }

    public Date getValidTill() {
      return validTill;
    }

    public void setValidTill(Date validTill) {
      this.validTill = validTill;
    }

    public String getLoyaltyPartner() {
      return loyaltyPartner;
    }

    public void setLoyaltyPartner(String loyaltyPartner) {
      this.loyaltyPartner = loyaltyPartner;
    }

    public String getParticipatedAtTheCampaign() {
      return participatedAtTheCampaign;
    }

    public void setParticipatedAtTheCampaign(String participatedAtTheCampaign) {
      this.participatedAtTheCampaign = participatedAtTheCampaign;
    }

  }

  public class SurprizeStatementBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String pointsStatement;
    /**
     * Held as a String rather than a Date, so no parsing or formatting happens in this bean.
     */
    private String date;
    private String statementId;
    private Long   amount;

    private SurprizeStatementBean() {
    }

    public String getPointsStatement() {
      return pointsStatement;
    }

    public void setPointsStatement(String pointsStatement) {
      this.pointsStatement = pointsStatement;
    }

    public String getDate() {
      return date;
    }

    public void setDate(String date) {
      this.date = date;
    }

    public String getStatementId() {
      return statementId;
    }

    public void setStatementId(String statementId) {
      this.statementId = statementId;
    }

    public Long getAmount() {
      return amount;
    }

    public void setAmount(Long amount) {
      this.amount = amount;
    }

  }

  public class SurprizeRedemptionBean implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Identified by a String id, unlike SurprizeTransactionBean, which uses a Long.
     */
    private String redemptionId;
    private String item;
    private String merchant;
    private Date   date;
    private String emailLink;

    private SurprizeRedemptionBean() {
    }

    public String getRedemptionId() {
      return redemptionId;
    }

    public void setRedemptionId(String redemptionId) {
      this.redemptionId = redemptionId;
    }

    public String getItem() {
      return item;
    }

    public void setItem(String item) {
      this.item = item;
    }

    public String getMerchant() {
      return merchant;
    }

    public void setMerchant(String merchant) {
      this.merchant = merchant;
    }

    public Date getDate() {
      return date;
    }

    public void setDate(Date date) {
      this.date = date;
    }

    public String getEmailLink() {
      return emailLink;
    }

    public void setEmailLink(String emailLink) {
      this.emailLink = emailLink;
    }

  }

  /**
   * The position of the new row stays 0 because the constructor does not set it.
   */
  public synchronized static SurprizeResultBean createResultBean(SurprizeBean.SurprizeHtmlStatusRowType htmlStatusRowType, String response) {
    return getInstance().new SurprizeResultBean(htmlStatusRowType, response);
  }

  /**
   * Needs no enclosing instance, since it only allocates the array; every slot starts null, and a
   * negative size throws NegativeArraySizeException.
   */
  public synchronized static SurprizeResultBean[] createResultBeanArray(int size) {
    return new SurprizeResultBean[size];
  }

  /**
   * Each factory call returns a new bean; all beans share the single outer instance, and because
   * every factory is static synchronized on the class, concurrent factory calls run one at a time.
   */
  public synchronized static SurprizeWsAccountBean createWsAccountBean() {
    return getInstance().new SurprizeWsAccountBean();
  }

  public synchronized static SurprizeWsCardBean createWsCardBean() {
    return getInstance().new SurprizeWsCardBean();
  }

  public synchronized static SurprizeWsResultBean createWsResultBean() {
    return getInstance().new SurprizeWsResultBean();
  }

  public synchronized static SurprizeStatusBean createStatusBean() {
    return getInstance().new SurprizeStatusBean();
  }

  public synchronized static SurprizeLogBean createLogBean() {
    return getInstance().new SurprizeLogBean();
  }

  public synchronized static SurprizeReasonBean createReasonBean() {
    return getInstance().new SurprizeReasonBean();
  }

  public synchronized static SurprizeAgiosBean createAgiosBean() {
    return getInstance().new SurprizeAgiosBean();
  }

  /**
   * Returns an overview whose empty flag is already true and whose structure list is empty, ready
   * for fill.
   */
  public synchronized static SurprizeOverviewBean createOverviewBean() {
    return getInstance().new SurprizeOverviewBean();
  }

  public synchronized static SurprizeStructureBean createStructureBean() {
    return getInstance().new SurprizeStructureBean();
  }

  public synchronized static SurprizeTransactionBean createTransactionBean() {
    return getInstance().new SurprizeTransactionBean();
  }

  public synchronized static SurprizeTransactionDetailBean createTransactionDetailBean() {
    return getInstance().new SurprizeTransactionDetailBean();
  }

  public synchronized static SurprizeCampaignBean createCampaignBean() {
    return getInstance().new SurprizeCampaignBean();
  }

  public synchronized static SurprizeStatementBean createStatementBean() {
    return getInstance().new SurprizeStatementBean();
  }

  public synchronized static SurprizeRedemptionBean createRedemptionBean() {
    return getInstance().new SurprizeRedemptionBean();
  }

  public synchronized static SurprizeWsRedemptionOrderConfirmationBean createWsRedemptionOrderConfirmationBean() {
    return getInstance().new SurprizeWsRedemptionOrderConfirmationBean();
  }

}
