/*
 * Holds the data of a step with a request text, a comment and a NoBamRequired flag as typed value
 * fields, plus a bamLetter string kept as a separate bean property. The fields are returned
 * through getFieldByClass, and @XmlRootElement lets JAXB use the class as an XML root element.
 */
package com.drasavo.crm.shared.services.workflow.stepFormData.commons;

import com.drasavo.crm.shared.services.process.AbstractZalvovioFormData;
import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class InformationWrittenFormData extends AbstractZalvovioFormData {

  private static final long serialVersionUID = 1L;

  private String m_bamLetter;

  public InformationWrittenFormData() {
  }

  public Request getRequest() {
    return getFieldByClass(Request.class);
  }

  public Comment getComment() {
    return getFieldByClass(Comment.class);
  }

  public NoBamRequired getNoBamRequired() {
    return getFieldByClass(NoBamRequired.class);
  }

  public class Request extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;

  }

  public class Comment extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;

  }

  /**
   * Boolean object, so besides true and false the value can be null when never set.
   */
  public class NoBamRequired extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;

  }

  /**
   * The letter is a plain bean property stored outside the value fields, so setting NoBamRequired
   * does not change it.
   */
  @BsiCaseBeanProperty
  public String getBamLetter() {
    return m_bamLetter;
  }

  @BsiCaseBeanProperty
  public void setBamLetter(String bamLetter) {
    m_bamLetter = bamLetter;
  }
}
