/*
 * Carries the data for adding a signatory: five annotated bean properties plus six value fields
 * reached through getFieldByClass. The properties are plain members of this object, so the three
 * boolean flags start false and the signatory and workflow numbers start null until a caller sets
 * them. The value fields hold first and last name as String, the signature authorization as Long,
 * and the ID copy, active and certificate copy markers as Boolean.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class AddAuthorizedSignatoryWizardFormData extends AbstractFormData {

  private static final long serialVersionUID = 1L;

  /**
   * Primitive booleans cannot be null, so an unset flag reads as false rather than as unknown.
   */
  private boolean m_needAuthentic;
  private boolean m_authenticatedProofCopyNecessary;
  /**
   * Boxed Long, so an unset number reads as null, and unboxing it into a long throws
   * NullPointerException.
   */
  private Long m_signatoryNr;
  private Long m_workflowNr;
  private boolean m_idCopyMandatory;

  public AddAuthorizedSignatoryWizardFormData() {
    super();
  }

  @BsiCaseBeanProperty
  public boolean isNeedAuthentic() {
    return m_needAuthentic;
  }

  @BsiCaseBeanProperty
  public void setNeedAuthentic(boolean needAuthentic) {
    m_needAuthentic = needAuthentic;
  }

  @BsiCaseBeanProperty
  public boolean isAuthenticatedProofCopyNecessary() {
    return m_authenticatedProofCopyNecessary;
  }

  @BsiCaseBeanProperty
  public void setAuthenticatedProofCopyNecessary(boolean authenticatedProofCopyNecessary) {
    m_authenticatedProofCopyNecessary = authenticatedProofCopyNecessary;
  }

  @BsiCaseBeanProperty
  public Long getSignatoryNr() {
    return m_signatoryNr;
  }

  @BsiCaseBeanProperty
  public void setSignatoryNr(Long signatoryNr) {
    m_signatoryNr = signatoryNr;
  }

  @BsiCaseBeanProperty
  public Long getWorkflowNr() {
    return m_workflowNr;
  }

  @BsiCaseBeanProperty
  public void setWorkflowNr(Long workflowNr) {
    m_workflowNr = workflowNr;
  }

  @BsiCaseBeanProperty
  public boolean isIdCopyMandatory() {
    return m_idCopyMandatory;
  }

  @BsiCaseBeanProperty
  public void setIdCopyMandatory(boolean idCopyMandatory) {
    m_idCopyMandatory = idCopyMandatory;
  }

  public FirstName getFirstName() {
    return getFieldByClass(FirstName.class);
  }

  public Name getName() {
    return getFieldByClass(Name.class);
  }

  public SignatureAuthorization getSignatureAuthorization() {
    return getFieldByClass(SignatureAuthorization.class);
  }

  public IDCopie getIDCopie() {
    return getFieldByClass(IDCopie.class);
  }

  public Active getActive() {
    return getFieldByClass(Active.class);
  }

  public CertCopie getCertCopie() {
    return getFieldByClass(CertCopie.class);
  }

  public class FirstName extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class Name extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class SignatureAuthorization extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * Boolean wrapper, so unlike the primitive flags above, this field's value can be null as well
   * as true or false.
   */
  public class IDCopie extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;
  }

  public class Active extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;
  }

  public class CertCopie extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;
  }
}
