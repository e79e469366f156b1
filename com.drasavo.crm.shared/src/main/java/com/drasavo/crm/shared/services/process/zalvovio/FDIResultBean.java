/*
 * Pairs one status row kind from the nested FDIHtmlStatusRowType enum with a response string, plus
 * an int position. Objects are built through the constructor or through the static
 * createResultBean factory, which only delegates to it. Neither one sets the position, so it
 * starts at 0 until setPosition is called. The enum gives each row kind a fixed numeric row
 * position and a label.
 */
package com.drasavo.crm.shared.services.process.zalvovio;

import java.io.Serializable;

public class FDIResultBean implements Serializable {

  private static final long serialVersionUID = 1L;

  private FDIResultBean.FDIHtmlStatusRowType m_htmlStatusRowType;
  private String m_response;
  private int m_position;
  private static SurprizeBean singleton;

  public FDIResultBean(FDIHtmlStatusRowType statusRowType, String response) {
    m_htmlStatusRowType = statusRowType;
    m_response = response;
  }

  /*************************************************
   * GETTERS AND SETTERS
   *************************************************/
  public FDIHtmlStatusRowType getHtmlStatusRowType() {
    return m_htmlStatusRowType;
  }

  public void setHtmlStatusRowType(FDIHtmlStatusRowType htmlStatusRowType) {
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

  /**
   * Synchronized on the FDIResultBean class, so concurrent calls run one at a time; the result is
   * the same as calling the constructor directly.
   */
  public static synchronized FDIResultBean createResultBean(FDIHtmlStatusRowType statusRowType, String response) {
    return new FDIResultBean(statusRowType, response);
  }

  /**
   * Row positions are not consecutive (0, then 9 to 17, 30, 40 and so on), so they differ from
   * ordinal(): STATUS has ordinal 1 but row position 9. Code that orders rows by position must use
   * getRowPosition. BLANK has position 0 and an empty description.
   */
  public enum FDIHtmlStatusRowType {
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

    private long rowPosition;
    private String description;

    private FDIHtmlStatusRowType(long id, String description) {
      this.rowPosition = id;
      this.description = description;
    }

    public long getRowPosition() {
      return this.rowPosition;
    }

    public String getDescription() {
      return this.description;
    }

  }
}
