/*
 * Collects the choices for creating a document as ordered field holders: a company and a person
 * with an address type for each, a template, and two Boolean switches. It also keeps four plain
 * properties for a template name, a visit number, a variable array and a language code. The
 * holders are read through getFieldByClass, while the plain properties are read and written
 * directly, and both kinds travel together in one object.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class CreateDocumentFormData extends AbstractFormData {

    private static IScoutLogger LOG = ScoutLogManager.getLogger(CreateDocumentFormData.class);

    private static final long serialVersionUID = 1L;
    /**
     * This template name is a String and is separate from the Template field below, which holds a
     * Long, and this class does nothing to keep the two in step.
     */
    private String m_templateName;
    private Long m_visitNr;
    /**
     * The setter stores the given array reference without copying it, so the caller's later edits
     * show through, and null is kept as is.
     */
    private Object[][] m_docVariables;
    private String m_languageIso;

    public String getTemplateName() {
        return m_templateName;
    }

    public void setTemplateName(String templateName) {
        m_templateName = templateName;
    }

    public Long getVisitNr() {
        return m_visitNr;
    }

    public void setVisitNr(Long visitNr) {
        m_visitNr = visitNr;
    }

    public Object[][] getDocVariables() {
        return this.m_docVariables;
    }

    public void setDocVariables(Object[][] docVariables) {
        this.m_docVariables = docVariables;
    }

    public String getLanguageIso() {
        return m_languageIso;
    }

    public void setLanguageIso(String languageIso) {
        this.m_languageIso = languageIso;
    }

    public Company getCompany() {
        return getFieldByClass(Company.class);
    }

    public CompanyAddressType getCompanyAddressType() {
        return getFieldByClass(CompanyAddressType.class);
    }

    public Person getPerson() {
        return getFieldByClass(Person.class);
    }

    public PersonAddressType getPersonAddressType() {
        return getFieldByClass(PersonAddressType.class);
    }

    public Template getTemplate() {
        return getFieldByClass(Template.class);
    }

    public CreateContact getCreateContact() {
        return getFieldByClass(CreateContact.class);
    }

    public RegisterDocument getRegisterDocument() {
        return getFieldByClass(RegisterDocument.class);
    }

    @Order(10)
    public class Company extends AbstractValueFieldData<Long> {

        private static final long serialVersionUID = 1L;
    }

    @Order(20)
    public class CompanyAddressType extends AbstractValueFieldData<Long> {

        private static final long serialVersionUID = 1L;
    }

    @Order(30)
    public class Person extends AbstractValueFieldData<Long> {

        private static final long serialVersionUID = 1L;
    }

    @Order(40)
    public class PersonAddressType extends AbstractValueFieldData<Long> {

        private static final long serialVersionUID = 1L;
    }

    @Order(50)
    public class Template extends AbstractValueFieldData<Long> {

        private static final long serialVersionUID = 1L;
    }

    /**
     * Being a Boolean holder, this can be null or left unset as well as true or false, so readers
     * should not assume a plain yes or no.
     */
    @Order(60)
    public class CreateContact extends AbstractValueFieldData<Boolean> {

        private static final long serialVersionUID = 1L;
    }

    @Order(70)
    public class RegisterDocument extends AbstractValueFieldData<Boolean> {

        private static final long serialVersionUID = 1L;
    }
}
