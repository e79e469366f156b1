/*
 * Describes how one form field is shown: visible, enabled, mandatory or pseudo-mandatory in a
 * named group, with an optional validator, a maximum length and a flag for refreshing constraints.
 * The constructors force a mandatory or pseudo-mandatory field to be visible, and isVisible
 * repeats that rule for later setVisible calls. Mandatory and pseudo-mandatory exclude each other,
 * because each setter clears the other. The fluent setters return this so calls can be chained,
 * and the class is annotated as a JAXB root element.
 */
package com.drasavo.crm.shared.services.common.workflow;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.services.common.workflow.validator.IValidator;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

@XmlRootElement
public class FormFieldConstraint implements Serializable {

  private static final long serialVersionUID = 1L;
  private static final IScoutLogger logger = ScoutLogManager.getLogger(FormFieldConstraint.class);

  public final static String GROUP_OVERVIEW = "OVERVIEW";

  /**
   * Stays -1 until setMaximumLength is called.
   */
  private int m_maximumLength = -1;
  private boolean m_visible;
  private boolean m_enabled;
  private boolean m_mandatory;
  private String m_pseudoMandatoryGroup;
  private IValidator m_validator;
  private boolean m_constraintsRefreshTrigger;

  public int getMaximumLength() {
    return m_maximumLength;
  }

  public void setMaximumLength(int maximumLength) {
    this.m_maximumLength = maximumLength;
  }

  public FormFieldConstraint() {
    // The default constraint is visible, enabled and not mandatory.
    this(true, true, false);
  }

  /**
   * Creates a field constraint with all three properties set.
   *
   * @param allProperties
   *          sets all three properties to this value
   */
  public FormFieldConstraint(boolean allProperties) {
    this(allProperties, allProperties, allProperties);
  }

  /**
   * Creates a field constraint setting visible and enabled properties to the first argument.
   *
   * @param visibleAndEnabled
   *          sets visible and enabled properties to this value
   */
  public FormFieldConstraint(boolean visibleAndEnabled, boolean mandatory) {
    this(visibleAndEnabled, visibleAndEnabled, mandatory);
  }

  /**
   * Creates a field constraint
   *
   * @param visible
   * @param enabled
   * @param mandatory
   */
  public FormFieldConstraint(boolean visible, boolean enabled, boolean mandatory) {
    if (mandatory && !visible) {
      logger.warn("Don't make a mandatory field invisible");
    }

    // A mandatory field is always made visible: the arguments (false, true, true) log a warning
    // and give a visible, enabled, mandatory field.
    this.m_visible = (visible || mandatory);
    this.m_enabled = enabled;
    this.m_mandatory = mandatory;
  }

  /**
   * Creates a field constraint
   *
   * @param visible
   * @param enabled
   * @param pseudoMandatoryGroup
   */
  public FormFieldConstraint(boolean visible, boolean enabled, String pseudoMandatoryGroup) {
    if (StringUtility.hasText(pseudoMandatoryGroup) && !visible) {
      logger.warn("Don't make a pseudo-mandatory field invisible");
    }

    // A non-blank group name forces visibility the same way; this constructor leaves mandatory
    // false.
    this.m_visible = (visible || StringUtility.hasText(pseudoMandatoryGroup));
    this.m_enabled = enabled;
    this.m_pseudoMandatoryGroup = pseudoMandatoryGroup;
  }

  public boolean isVisible() {
    // setVisible(false) can still store false on a mandatory field, so the visibility is forced
    // again here at read time.
    if (m_mandatory && !m_visible) {
      logger.warn("Forced visibility for invisible mandatory field.");
      return true;
    }
    return m_visible;
  }

  public FormFieldConstraint setVisible(boolean visible) {
    this.m_visible = visible;
    return this;
  }

  public boolean isEnabled() {
    return m_enabled;
  }

  public FormFieldConstraint setEnabled(boolean enabled) {
    this.m_enabled = enabled;
    return this;
  }

  public boolean isMandatory() {
    return m_mandatory;
  }

  public FormFieldConstraint setMandatory(boolean mandatory) {
    // The group is cleared even when mandatory is false, so setMandatory(false) also ends
    // pseudo-mandatory status.
    this.m_pseudoMandatoryGroup = null;// not pseudo mandatory in any group anymore
    this.m_mandatory = mandatory;
    return this;
  }

  public FormFieldConstraint setValidator(IValidator validatorProcessor) {
    this.m_validator = validatorProcessor;
    return this;
  }

  /**
   * JAXB skips this property, so the validator is not written to or read from XML.
   */
  @XmlTransient
  public IValidator getValidator() {
    return m_validator;
  }

  public boolean isConstraintsRefreshTrigger() {
    return m_constraintsRefreshTrigger;
  }

  public FormFieldConstraint setConstraintsRefreshTrigger(boolean autoRefresh) {
    this.m_constraintsRefreshTrigger = autoRefresh;
    return this;
  }

  public boolean isPseudoMandatory() {
    // A null, empty or whitespace-only group counts as not pseudo-mandatory.
    return StringUtility.hasText(getPseudoMandatoryGroup());
  }

  public String getPseudoMandatoryGroup() {
    return m_pseudoMandatoryGroup;
  }

  public FormFieldConstraint setPseudoMandatoryGroup(String group) {
    this.m_mandatory = false;// not mandatory anymore
    this.m_pseudoMandatoryGroup = group;
    return this;
  }

  public FormFieldConstraint setPseudoMandatoryGroup(String group, boolean pseudoMandatory) {
    if (pseudoMandatory) {
      setPseudoMandatoryGroup(group);
    }
    else {
      // Passing false clears the group, and also clears mandatory through the single-argument
      // setter.
      setPseudoMandatoryGroup(null);
    }
    return this;
  }

}
