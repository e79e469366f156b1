/*
 * Form data for one process step definition. Plain properties carry context: the step and process
 * Uids, the step definition key, the insertion point, the step data and step configuration, and
 * flags about the process, such as whether it has cases or open cases and whether a process person
 * is required. Value fields, found by class through getFieldByClass, hold the editable settings.
 * Three table fields hold the texts per language, the input parameter bindings and the links to
 * other steps.
 */
package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.common.text.MultiLanguageText;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import java.util.List;
import java.util.Date;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class ProcessStepDefinitionFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;
  /**
   * False by default; together with m_processHasCases and m_processPersonRequired, these flags
   * describe the process rather than the step, and each is only stored here.
   */
  private boolean m_processHasOpenCases;

  public boolean isProcessHasOpenCases() {
    return m_processHasOpenCases;
  }

  private IProcessStepData m_stepData;

  public void setStepData(IProcessStepData stepData) {
    m_stepData = stepData;
  }

  /**
   * Each row carries a whole ProcessStepDefinitionLanguageEntryBean rather than separate columns;
   * the table adds nothing but typed access.
   */
  public static class TextsTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    /**
     * These overrides only narrow return types; the casts rely on createRow and getRowType both
     * naming TextsTableRowData, so all three must be changed together.
     */
    @Override
    public TextsTableRowData addRow() {
      return (TextsTableRowData) super.addRow();
    }

    @Override
    public TextsTableRowData addRow(int rowState) {
      return (TextsTableRowData) super.addRow(rowState);
    }

    @Override
    public TextsTableRowData createRow() {
      return new TextsTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return TextsTableRowData.class;
    }

    @Override
    public TextsTableRowData[] getRows() {
      return (TextsTableRowData[]) super.getRows();
    }

    @Override
    public TextsTableRowData rowAt(int index) {
      return (TextsTableRowData) super.rowAt(index);
    }

    public static class TextsTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      /**
       * Null until set; the setter keeps the caller's bean, so edits to that bean show in the row.
       */
      private ProcessStepDefinitionLanguageEntryBean m_languageEntryBean;

      public ProcessStepDefinitionLanguageEntryBean getLanguageEntryBean() {
        return m_languageEntryBean;
      }

      public void setLanguageEntryBean(ProcessStepDefinitionLanguageEntryBean languageEntryBean) {
        m_languageEntryBean = languageEntryBean;
      }
    }
  }

  public TextsTable getTextsTable() {
    return getFieldByClass(TextsTable.class);
  }

  /**
   * Boolean, not boolean: an unset field reads null rather than false, so callers unboxing the
   * value must handle null. The same holds for HideBackButton and HideNextButton.
   */
  public static class VisibleInStepList extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public VisibleInStepList getVisibleInStepList() {
    return getFieldByClass(VisibleInStepList.class);
  }

  /**
   * ResponsibleType, ResponsibleAdvisor, ResponsibleTeam and ResponsibleTeamRole are four
   * independent Uid fields; this class keeps no rule tying the chosen type to which of the others
   * is filled.
   */
  public static class ResponsibleType extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public ResponsibleType getResponsibleType() {
    return getFieldByClass(ResponsibleType.class);
  }

  private Uid m_stepUid;

  public Uid getStepUid() {
    return m_stepUid;
  }

  public void setStepUid(Uid stepUid) {
    m_stepUid = stepUid;
  }

  private Uid m_processUid;

  public Uid getProcessUid() {
    return m_processUid;
  }

  private ProcessStepDefinitionKey m_stepDefinitionKey;

  public ProcessStepDefinitionKey getStepDefinitionKey() {
    return m_stepDefinitionKey;
  }

  /**
   * Written by both setInsertionPoint and setInsertionPointBean, so whichever runs last wins.
   */
  private ProcessStepInsertionPointBean m_insertionPoint;

  public ProcessStepInsertionPointBean getInsertionPoint() {
    return m_insertionPoint;
  }

  public IProcessStepData getStepData() {
    return m_stepData;
  }

  /**
   * Typed only as the interface; the setter keeps the given object, so the concrete configuration
   * class is whatever the caller stored.
   */
  private IProcessStepConfiguration m_stepConfiguration;

  public IProcessStepConfiguration getStepConfiguration() {
    return m_stepConfiguration;
  }

  public static class ResponsibleAdvisor extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public ResponsibleAdvisor getResponsibleAdvisor() {
    return getFieldByClass(ResponsibleAdvisor.class);
  }

  public static class ResponsibleTeam extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public ResponsibleTeam getResponsibleTeam() {
    return getFieldByClass(ResponsibleTeam.class);
  }

  public static class ResponsibleTeamRole extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public ResponsibleTeamRole getResponsibleTeamRole() {
    return getFieldByClass(ResponsibleTeamRole.class);
  }

  /**
   * The planned time is split into a unit Uid here and an Integer amount in PlannedTime; either
   * may be null on its own, and nothing here checks that both are set.
   */
  public static class PlannedTimeUnit extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public PlannedTimeUnit getPlannedTimeUnit() {
    return getFieldByClass(PlannedTimeUnit.class);
  }

  public void setProcessUid(Uid processUid) {
    m_processUid = processUid;
  }

  public static class PlannedTime extends AbstractValueFieldData<Integer> {
    private static final long serialVersionUID = 1L;
  }

  public PlannedTime getPlannedTime() {
    return getFieldByClass(PlannedTime.class);
  }

  /**
   * Holds several function Uids at once as an array; a null value and an empty array are distinct.
   */
  public static class Function extends AbstractValueFieldData<Uid[]> {
    private static final long serialVersionUID = 1L;
  }

  public Function getFunction() {
    return getFieldByClass(Function.class);
  }

  private boolean m_processPersonRequired;

  public void setProcessPersonRequired(boolean processPersonRequired) {
    m_processPersonRequired = processPersonRequired;
  }

  public void setProcessHasOpenCases(boolean processHasOpenCases) {
    m_processHasOpenCases = processHasOpenCases;
  }

  private boolean m_processHasCases;

  public void setProcessHasCases(boolean processHasCases) {
    m_processHasCases = processHasCases;
  }

  public boolean isProcessPersonRequired() {
    return m_processPersonRequired;
  }

  /**
   * Stored as the given array without copying, so later writes into that array change what this
   * form data holds. Each binding row keeps its own parameterSource array apart from this one.
   */
  private ProcessStepParameterSource[] m_possibleParameterSources;

  public void setPossibleParameterSources(ProcessStepParameterSource[] possibleParameterSources) {
    m_possibleParameterSources = possibleParameterSources;
  }

  /**
   * Same narrowing as the texts table: createRow, getRowType and the casts must all name
   * BindingsTableRowData. Each row binds one step input parameter to its sources.
   */
  public static class BindingsTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public BindingsTableRowData addRow() {
      return (BindingsTableRowData) super.addRow();
    }

    @Override
    public BindingsTableRowData addRow(int rowState) {
      return (BindingsTableRowData) super.addRow(rowState);
    }

    @Override
    public BindingsTableRowData createRow() {
      return new BindingsTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return BindingsTableRowData.class;
    }

    @Override
    public BindingsTableRowData[] getRows() {
      return (BindingsTableRowData[]) super.getRows();
    }

    @Override
    public BindingsTableRowData rowAt(int index) {
      return (BindingsTableRowData) super.rowAt(index);
    }

    /**
     * One input of the step: its label, whether it is mandatory, the parameter object and the
     * sources chosen for it.
     */
    public static class BindingsTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      private String m_inputLabel;

      public String getInputLabel() {
        return m_inputLabel;
      }

      public void setInputLabel(String inputLabel) {
        m_inputLabel = inputLabel;
      }

      private boolean m_inputMandatory;

      /**
       * A primitive boolean read through getInputMandatory rather than isInputMandatory; JavaBeans
       * introspection accepts both forms, so the property is still named inputMandatory.
       */
      public boolean getInputMandatory() {
        return m_inputMandatory;
      }

      public void setInputMandatory(boolean inputMandatory) {
        m_inputMandatory = inputMandatory;
      }

      /**
       * Wildcard type, so rows may hold parameters of different value types in one table.
       */
      private AbstractProcessStepInputParameter<?> m_inputParameter;

      public AbstractProcessStepInputParameter<?> getInputParameter() {
        return m_inputParameter;
      }

      public void setInputParameter(AbstractProcessStepInputParameter<?> inputParameter) {
        m_inputParameter = inputParameter;
      }

      private ProcessStepParameterSource[] m_parameterSource;

      public ProcessStepParameterSource[] getParameterSource() {
        return m_parameterSource;
      }

      public void setParameterSource(ProcessStepParameterSource[] parameterSource) {
        m_parameterSource = parameterSource;
      }
    }
  }

  public BindingsTable getBindingsTable() {
    return getFieldByClass(BindingsTable.class);
  }

  /**
   * Same narrowing as the other tables, with LinksTableRowData. Each row describes one link or
   * button from this step to another step.
   */
  public static class LinksTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public LinksTableRowData addRow() {
      return (LinksTableRowData) super.addRow();
    }

    @Override
    public LinksTableRowData addRow(int rowState) {
      return (LinksTableRowData) super.addRow(rowState);
    }

    @Override
    public LinksTableRowData createRow() {
      return new LinksTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return LinksTableRowData.class;
    }

    @Override
    public LinksTableRowData[] getRows() {
      return (LinksTableRowData[]) super.getRows();
    }

    @Override
    public LinksTableRowData rowAt(int index) {
      return (LinksTableRowData) super.rowAt(index);
    }

    public static class LinksTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      private MultiLanguageText m_caption;

      public MultiLanguageText getCaption() {
        return m_caption;
      }

      public void setCaption(MultiLanguageText caption) {
        m_caption = caption;
      }

      /**
       * isButton, isLink and isRadioButton are three independent flags, and the row keeps no rule
       * among them. Their getters use the get prefix, so the properties are named isButton, isLink
       * and isRadioButton.
       */
      private boolean m_isButton;

      public boolean getIsButton() {
        return m_isButton;
      }

      public void setIsButton(boolean isButton) {
        m_isButton = isButton;
      }

      private boolean m_isLink;

      public boolean getIsLink() {
        return m_isLink;
      }

      public void setIsLink(boolean isLink) {
        m_isLink = isLink;
      }

      private boolean m_isRadioButton;

      public boolean getIsRadioButton() {
        return m_isRadioButton;
      }

      public void setIsRadioButton(boolean isRadioButton) {
        m_isRadioButton = isRadioButton;
      }

      private String m_linkIdentifier;

      public String getLinkIdentifier() {
        return m_linkIdentifier;
      }

      public void setLinkIdentifier(String linkIdentifier) {
        m_linkIdentifier = linkIdentifier;
      }

      /**
       * The linked step is held three ways, by Uid, by definition number and by name; these are
       * separate fields and none is derived from another here.
       */
      private Uid m_linkedStep;

      public Uid getLinkedStep() {
        return m_linkedStep;
      }

      public void setLinkedStep(Uid linkedStep) {
        m_linkedStep = linkedStep;
      }

      private Long m_linkedStepDefinitionNr;

      public Long getLinkedStepDefinitionNr() {
        return m_linkedStepDefinitionNr;
      }

      public void setLinkedStepDefinitionNr(Long linkedStepDefinitionNr) {
        m_linkedStepDefinitionNr = linkedStepDefinitionNr;
      }

      private String m_linkedStepName;

      public String getLinkedStepName() {
        return m_linkedStepName;
      }

      public void setLinkedStepName(String linkedStepName) {
        m_linkedStepName = linkedStepName;
      }

      /**
       * A second identifier string next to linkIdentifier; the two are set separately and nothing
       * here copies one into the other.
       */
      private String m_originalLinkIdentifier;

      public String getOriginalLinkIdentifier() {
        return m_originalLinkIdentifier;
      }

      public void setOriginalLinkIdentifier(String originalLinkIdentifier) {
        m_originalLinkIdentifier = originalLinkIdentifier;
      }

      private Uid m_radioButtonValue;

      public Uid getRadioButtonValue() {
        return m_radioButtonValue;
      }

      public void setRadioButtonValue(Uid radioButtonValue) {
        m_radioButtonValue = radioButtonValue;
      }

      /**
       * Integer, so a row may have no sort code (null); code that sorts rows by it must place
       * nulls itself.
       */
      private Integer m_sortcode;

      public Integer getSortcode() {
        return m_sortcode;
      }

      public void setSortcode(Integer sortcode) {
        m_sortcode = sortcode;
      }
    }
  }

  public LinksTable getLinksTable() {
    return getFieldByClass(LinksTable.class);
  }

  public static class HideBackButton extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public HideBackButton getHideBackButton() {
    return getFieldByClass(HideBackButton.class);
  }

  public static class HideNextButton extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public HideNextButton getHideNextButton() {
    return getFieldByClass(HideNextButton.class);
  }

  public void setInsertionPoint(ProcessStepInsertionPointBean insertionPoint) {
    m_insertionPoint = insertionPoint;
  }

  /**
   * The insertion point as the step definition facade names it (InsertionPointBean).
   */
  public void setInsertionPointBean(ProcessStepInsertionPointBean insertionPoint) {
    // Delegates to setInsertionPoint, so both names write the same field, and any logic later
    // added to setInsertionPoint also applies here.
    setInsertionPoint(insertionPoint);
  }

  public void setStepDefinitionKey(ProcessStepDefinitionKey stepDefinitionKey) {
    m_stepDefinitionKey = stepDefinitionKey;
  }

  /**
   * Stores the given configuration object without copying.
   */
  public void setStepConfiguration(IProcessStepConfiguration stepConfiguration) {
    m_stepConfiguration = stepConfiguration;
  }
}
