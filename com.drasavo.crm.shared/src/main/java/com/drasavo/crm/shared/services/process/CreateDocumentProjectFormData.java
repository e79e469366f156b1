/*
 * Carries the input for creating a document for a project. Plain properties hold the project
 * number, visit number, template name, language and two row tables. Nested value-field holders
 * carry the company, address type, template and two yes/no options. The base form-data class keeps
 * one instance of each nested holder, and each typed getter fetches that instance by class, so
 * callers read and write those values through getValue and setValue on the returned holder.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class CreateDocumentProjectFormData extends AbstractFormData {

  private static IScoutLogger logger = ScoutLogManager.getLogger(CreateDocumentProjectFormData.class);

  private static final long serialVersionUID = 1L;

  private Long m_projectNr;
  private String m_templateName;
  private String m_languageIso;
  private Long m_visitNr;
  /**
   * Both tables are stored and returned as the same array reference, not a copy, so a caller who
   * edits a returned array also changes this object's content. What the rows and columns hold is
   * left to the code that fills them.
   */
  private Object[][]       m_docVariables;
  private Object[][]       m_productTable;

  public Long getProjectNr() {
		return m_projectNr;
	}
	public void setProjectNr(Long value) {
		m_projectNr = value;
	}
	
  public String getTemplateName() {
    return m_templateName;
  }

  public void setTemplateName(String templateName) {
    this.m_templateName = templateName;
  }
  
  public String getLanguageIso() {
    return m_languageIso;
  }

  public void setLanguageIso(String languageIso) {
    this.m_languageIso = languageIso;
  }
  
  public Long getVisitNr() {
		return m_visitNr;
	}

	public void setVisitNr(Long visitNr) {
		this.m_visitNr = visitNr;
	}
	
  public Object[][] getDocVariables() {
    return m_docVariables;
  }

  public void setDocVariables(Object[][] docVariables) {
    this.m_docVariables = docVariables;
  }
  
  public Object[][] getProductTable() {
    return m_productTable;
  }

  public void setProductTable(Object[][] productTable) {
    this.m_productTable = productTable;
  }
  
  public Company getCompany() {
    return getFieldByClass(Company.class);
  }

  /**
   * The Order values 10 to 50 rank the nested holders in ascending sequence. A holder placed
   * between two existing ones needs a value between theirs.
   */
  @Order(10.0)
  public class Company extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }
  
  public AddressType getAddressType() {
    return getFieldByClass(AddressType.class);
  }

  @Order(20.0)
  public class AddressType extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }
  
  public Template getTemplate() {
    return getFieldByClass(Template.class);
  }

  @Order(30.0)
  public class Template extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }
  
  public CreateContact getCreateContact() {
    return getFieldByClass(CreateContact.class);
  }

  /**
   * The Boolean holders stay null until set, so code that unboxes their value into a boolean must
   * handle null.
   */
  @Order(40.0)
  public class CreateContact extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;
  }
  
  public RegisterDocument getRegisterDocument() {
    return getFieldByClass(RegisterDocument.class);
  }

  @Order(50.0)
  public class RegisterDocument extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;
  }

	
}
