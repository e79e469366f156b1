/*
 * Carries the result of a loyalty overview step, mixing plain bean properties with two field-data
 * entries. The bean properties are held in private fields: two result-bean arrays, identifier,
 * type, request number and result code. Message and GFManuallyClosed are inner field-data classes,
 * reached through getFieldByClass from the base form-data hierarchy.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.crm.shared.services.process.zalvovio.FDIResultBean;
import com.drasavo.crm.shared.services.process.zalvovio.SurprizeBean;
import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class SpecificLoyaltyOverviewStepFormData extends AbstractZalvovioFormData
{
  private static final long serialVersionUID = 1L;

  /**
   * The two arrays are stored and returned by reference, so changing an element through a getter
   * changes this object's contents as well.
   */
  private SurprizeBean.SurprizeResultBean[] m_htmlFields;
  private FDIResultBean[] m_htmlFdiFields;
  private String m_identifier;
  private String m_type;
  private String m_requestNr;
  /**
   * A primitive int, unlike the other properties, so it defaults to 0 and can never be null.
   */
  private int m_resultCode;

  @BsiCaseBeanProperty
  public SurprizeBean.SurprizeResultBean[] getHtmlFields()
  {
    return m_htmlFields;
  }

  @BsiCaseBeanProperty
  public void setHtmlFields(SurprizeBean.SurprizeResultBean[] htmlFields)
  {
    m_htmlFields = htmlFields;
  }

  @BsiCaseBeanProperty
  public FDIResultBean[] getHtmlFdiFields()
  {
    return m_htmlFdiFields;
  }

  @BsiCaseBeanProperty
  public void setHtmlFdiFields(FDIResultBean[] htmlFdiFields)
  {
    m_htmlFdiFields = htmlFdiFields;
  }

  @BsiCaseBeanProperty
  public String getIdentifier()
  {
    return m_identifier;
  }

  /**
   * The parameter has the same name as the field, which is why the assignment must go through
   * this; without it the parameter would be assigned to itself.
   */
  @BsiCaseBeanProperty
  public void setIdentifier(String m_identifier)
  {
    this.m_identifier = m_identifier;
  }

  @BsiCaseBeanProperty
  public String getType()
  {
    return m_type;
  }

  @BsiCaseBeanProperty
  public void setType(String m_type)
  {
    this.m_type = m_type;
  }

  @BsiCaseBeanProperty
  public String getRequestNr()
  {
    return m_requestNr;
  }

  @BsiCaseBeanProperty
  public void setRequestNr(String nr)
  {
    m_requestNr = nr;
  }

  @BsiCaseBeanProperty
  public int getResultCode()
  {
    return m_resultCode;
  }

  @BsiCaseBeanProperty
  public void setResultCode(int resultCode)
  {
    this.m_resultCode = resultCode;
  }

  /**
   * Looks up the Message field data by its class instead of keeping it in a stored field.
   */
  public Message getMessage()
  {
    return getFieldByClass(Message.class);
  }

  public class Message extends AbstractValueFieldData<String>
  {
    private static final long serialVersionUID = 1L;
  }

  public GFManuallyClosed getGFManuallyClosed()
  {
    return getFieldByClass(GFManuallyClosed.class);
  }

  /**
   * Field data holding a Boolean; being boxed, it can be null as well as true or false.
   */
  public class GFManuallyClosed extends AbstractValueFieldData<Boolean>
  {
    private static final long serialVersionUID = 1L;
  }
}
