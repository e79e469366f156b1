/*
 * Describes a workflow step's parameters as two parallel layouts, one for inputs and one for
 * outputs. Each slot pairs a CRM entity with a Java type, and input slots also carry a mandatory
 * flag. The layout is fixed at construction, either from arrays passed in or, for the no-argument
 * constructor, from blocks that configure() appends to the input and output lists. Values are
 * stored per slot by setInputValue and setOutputValue, which check each value against its slot's
 * type. checkInputs and assertInputsNotNull veto the step while required inputs are still null.
 */
package com.drasavo.crm.shared.services.workflow;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Workflow step data with typed input and output parameters, each bound to a CRM entity.
 */
public abstract class AbstractGenericWorkflowStepData extends AbstractCommonWorkflowStepData {
  private static final long serialVersionUID = 1L;
  private static IScoutLogger logger = ScoutLogManager.getLogger(AbstractGenericWorkflowStepData.class);
  /**
   * Entity and type arrays are parallel, so input slot i is described by m_inputEntities[i] and
   * m_inputTypes[i]. Both constructors reject layouts whose lengths differ.
   */
  private final BsiCrmEntity[] m_inputEntities;
  private final BsiCrmEntity[] m_outputEntities;
  private final Class<?>[] m_inputTypes;
  private final Class<?>[] m_outputTypes;
  /**
   * Parallel to the input arrays; false means the slot may still be null when checkInputs runs.
   */
  private boolean[] m_inputMandatory;
  /**
   * The value holders are sized to the type arrays at construction and never resized, so the slot
   * count cannot grow afterwards.
   */
  private Object[] m_inParams;
  private Object[] m_outParams;
  private String m_formStateXml;

  /**
   * Short aliases, so subclasses can declare blocks as addInput(PERSON, CARD) without qualifying
   * the enum.
   */
  protected final static BsiCrmEntity ACCOUNT = BsiCrmEntity.ACCOUNT;
  protected final static BsiCrmEntity PERSON = BsiCrmEntity.PERSON;
  protected final static BsiCrmEntity COMPANY = BsiCrmEntity.COMPANY;
  protected final static BsiCrmEntity CARD = BsiCrmEntity.CARD;
  protected final static BsiCrmEntity CASE = BsiCrmEntity.CASE;
  protected final static BsiCrmEntity CONTACT = BsiCrmEntity.CONTACT;

  /**
   * The field initializers have already created empty input and output lists when configure()
   * runs, so a subclass's configure() can append blocks to them. Each list's size fixes its slot
   * count, and blocks are copied in list order, so the first block added becomes index 0.
   */
  public AbstractGenericWorkflowStepData() {
    this.configure();
    if (input != null && input.size() != 0) {
      m_inputEntities = new BsiCrmEntity[input.size()];
    }
    else {
      m_inputEntities = new BsiCrmEntity[0];
    }

    if (output != null && output.size() != 0) {
      m_outputEntities = new BsiCrmEntity[output.size()];
    }
    else {
      m_outputEntities = new BsiCrmEntity[0];
    }
    if (input != null && input.size() != 0) {
      m_inputTypes = new Class<?>[input.size()];
    }
    else {
      m_inputTypes = new Class<?>[0];
    }
    if (output != null && output.size() != 0) {
      m_outputTypes = new Class<?>[output.size()];
    }
    else {
      m_outputTypes = new Class<?>[0];
    }
    // For example, two input blocks where only the second was added as mandatory give entities [a,
    // b], types [Long, Long] and mandatory [false, true].
    m_inputMandatory = new boolean[input.size()];
    for (int i = 0; i < input.size(); i++) {
      Block block = input.get(i);
      m_inputEntities[i] = block.getEntity();
      m_inputTypes[i] = block.getType();
      m_inputMandatory[i] = block.isMandatory();
    }

    for (int i = 0; i < output.size(); i++) {
      Block block = output.get(i);
      m_outputEntities[i] = block.getEntity();
      m_outputTypes[i] = block.getType();
    }

    if ((m_inputEntities == null ? 0 : m_inputEntities.length) != (m_inputTypes == null ? 0 : m_inputTypes.length)) {
      throw new IllegalArgumentException("input entities and types inputs must have the same size");
    }
    if ((m_outputEntities == null ? 0 : m_outputEntities.length) != (m_outputTypes == null ? 0 : m_outputTypes.length)) {
      throw new IllegalArgumentException("output entities and types inputs must have the same size");
    }
    m_inParams = new Object[m_inputTypes == null ? 0 : m_inputTypes.length];
    m_outParams = new Object[m_outputTypes == null ? 0 : m_outputTypes.length];

    // The lists are dropped once they are copied, so after construction getInput and getOutput
    // return null and the arrays are the only layout. Blocks therefore have to be declared inside
    // configure().
    input = null;
    output = null;
  }

  /**
   * Delegates without mandatory flags, so every input starts out optional.
   */
  public AbstractGenericWorkflowStepData(BsiCrmEntity[] inputEntities, BsiCrmEntity[] outputEntities, Class<?>[] inputTypes, Class<?>[] outputTypes) {
    this(inputEntities, outputEntities, inputTypes, outputTypes, null);
  }

  /**
   * Null arrays count as length zero in the size checks and are then replaced by empty arrays, so
   * no layout array is null afterwards. A mandatory array needs non-null input entities of the
   * same length; without one, every input is optional. The arrays are stored as passed rather than
   * copied, so the getters hand out these same instances.
   */
  @SuppressWarnings("squid:S2637")
  public AbstractGenericWorkflowStepData(BsiCrmEntity[] inputEntities, BsiCrmEntity[] outputEntities, Class<?>[] inputTypes, Class<?>[] outputTypes, boolean[] inputMandatory) {
    if ((inputEntities == null ? 0 : inputEntities.length) != (inputTypes == null ? 0 : inputTypes.length)) {
      throw new IllegalArgumentException("input entities and types inputs must have the same size");
    }
    if ((outputEntities == null ? 0 : outputEntities.length) != (outputTypes == null ? 0 : outputTypes.length)) {
      throw new IllegalArgumentException("output entities and types inputs must have the same size");
    }
    if (inputMandatory != null && (inputEntities == null || inputEntities.length != inputMandatory.length)) {
      throw new IllegalArgumentException("input entities and mandatory inputs must have the same size");
    }
    if (inputEntities == null) {
      inputEntities = new BsiCrmEntity[0];
    }
    if (outputEntities == null) {
      outputEntities = new BsiCrmEntity[0];
    }
    if (inputTypes == null) {
      inputTypes = new Class<?>[0];
    }
    if (outputTypes == null) {
      outputTypes = new Class<?>[0];
    }
    if (inputMandatory == null) {
      inputMandatory = new boolean[inputEntities.length];
    }
    m_inputEntities = inputEntities;
    m_outputEntities = outputEntities;
    m_inputTypes = inputTypes;
    m_outputTypes = outputTypes;
    m_inputMandatory = inputMandatory;
    m_inParams = new Object[m_inputTypes == null ? 0 : m_inputTypes.length];
    m_outParams = new Object[m_outputTypes == null ? 0 : m_outputTypes.length];
  }

  public final BsiCrmEntity[] getInputEntities() {
    return m_inputEntities;
  }

  public final BsiCrmEntity[] getOutputEntities() {
    return m_outputEntities;
  }

  public final Class<?>[] getInputTypes() {
    return m_inputTypes;
  }

  public final Class<?>[] getOutputTypes() {
    return m_outputTypes;
  }

  public final boolean[] getInputMandatory() {
    return m_inputMandatory;
  }

  public String getFormState() {
    return m_formStateXml;
  }

  public void setFormState(String xml) {
    m_formStateXml = xml;
  }

  /**
   * Only the no-argument constructor reads these lists, and it nulls them after copying.
   */
  private List<Block> input = new ArrayList<>();
  private List<Block> output = new ArrayList<>();

  enum BlockType {
    INPUT, OUTPUT
  }

  /**
   * A non-static inner class, so each block holds a reference to its enclosing step data. A block
   * built without a mandatory flag is optional.
   */
  private class Block implements Serializable {
    private static final long serialVersionUID = 1L;
    private BsiCrmEntity entity;
    private Class type;
    private boolean mandatory;

    public Block() {
    }

    public Block(BsiCrmEntity entity, Class type) {
      this.entity = entity;
      this.type = type;
    }

    public Block(BsiCrmEntity entity, Class type, boolean mandatory) {
      this.entity = entity;
      this.type = type;
      this.mandatory = mandatory;
    }

    public BsiCrmEntity getEntity() {
      return entity;
    }

    public void setEntity(BsiCrmEntity entity) {
      this.entity = entity;
    }

    public Class getType() {
      return type;
    }

    public void setType(Class type) {
      this.type = type;
    }

    public boolean isMandatory() {
      return mandatory;
    }

    public void setMandatory(boolean mandatory) {
      this.mandatory = mandatory;
    }
  }

  public List<AbstractGenericWorkflowStepData.Block> getInput() {
    return input;
  }

  public void setInput(List<AbstractGenericWorkflowStepData.Block> input) {
    this.input = input;
  }

  public List<AbstractGenericWorkflowStepData.Block> getOutput() {
    return output;
  }

  public void setOutput(List<AbstractGenericWorkflowStepData.Block> output) {
    this.output = output;
  }

  public void addInput(Block block) {
    this.input.add(block);
  }

  public void addInput(BsiCrmEntity entity, Class type) {
    addInput(new Block(entity, type));
  }

  public void addInput(BsiCrmEntity entity, Class type, boolean mandatory) {
    addInput(new Block(entity, type, mandatory));
  }

  /**
   * Adds a single input typed Long with the given mandatory flag.
   */
  public void addInput(BsiCrmEntity entity, boolean mandatory) {
    addInput(entity, Long.class, mandatory);
  }

  /**
   * Each entity becomes an optional Long input, in argument order.
   */
  public void addInput(BsiCrmEntity ... entities) {
    for (BsiCrmEntity entity : entities) {
      addInput(entity, Long.class);
    }
  }

  public void addOutput(Block block) {
    this.output.add(block);
  }

  public void addOutput(BsiCrmEntity entity, Class type) {
    addOutput(new Block(entity, type));
  }

  public void addOutput(BsiCrmEntity ... entities) {
    for (BsiCrmEntity entity : entities) {
      addOutput(entity, Long.class);
    }
  }

  /**
   * Every type except INPUT goes to the output list.
   */
  public void addBlock(Block block, BlockType type) {
    switch (type) {
      case INPUT:
        addInput(block);
        break;
      default:
        addOutput(block);
        break;
    }
  }

  /**
   * Hook to declare the input and output blocks used by the no-argument constructor.
   */
  void configure() {
  }

  /**
   * An index at or past the slot count is logged and ignored, while a type mismatch throws. Null
   * always passes the type check, so a slot can be cleared. Example: on a slot typed Long, Integer
   * 5 throws IllegalArgumentException, while 5L is stored.
   */
  @SuppressWarnings({"unchecked", "squid:S2259"})
  public void setInputValue(int index, Object value) {
    if (index >= m_inParams.length) {
      logger.warn("setInputValue with index[" + index + "]>maxInputParams");
      return;
    }
    if (value != null && (!m_inputTypes[index].isInstance(value))) {
      throw new IllegalArgumentException("expected value of type " + m_inputTypes[index]);
    }
    m_inParams[index] = value;
  }

  /**
   * Walks the mandatory flags in slot order and vetoes on the first null value. For example,
   * mandatory [true, false] with values [null, "x"] gives "parameter 0 must not be null". Optional
   * slots are never checked.
   */
  public void checkInputs() throws ProcessingException {
    for (int i = 0; i < m_inputMandatory.length; i++) {
      if (m_inputMandatory[i]) {
        if (m_inParams[i] == null) {
          throw new VetoException("parameter " + i + " must not be null");
        }
      }
    }
  }

  /**
   * Checks only the listed indexes, whatever their mandatory flags say; a null or empty list
   * checks nothing. Each index must be below the input count, because it is read straight from the
   * array.
   */
  protected void assertInputsNotNull(int... indexes) throws ProcessingException {
    if (indexes != null) {
      for (int i : indexes) {
        if (m_inParams[i] == null) {
          throw new VetoException("parameter " + i + " must not be null");
        }
      }
    }
  }

  /**
   * Returns null both for an unset slot and for an index past the last slot, so callers cannot
   * tell the two apart.
   */
  @Override
  public Object getInputValue(int index) {
    if (index >= m_inParams.length) {
      return null;
    }
    return m_inParams[index];

  }

  /**
   * Applies the same rules as setInputValue, using the output slots and types.
   */
  @SuppressWarnings({"unchecked", "squid:S2259"})
  public void setOutputValue(int index, Object value) {
    if (index >= m_outParams.length) {
      logger.warn("setOutputValue with index[" + index + "]>maxOutputParams");
      return;
    }
    if (value != null && (!m_outputTypes[index].isInstance(value))) {
      throw new IllegalArgumentException("expected value of type " + m_outputTypes[index]);
    }
    m_outParams[index] = value;
  }

  @Override
  public Object getOutputValue(int index) {
    if (index >= m_outParams.length) {
      return null;
    }
    return m_outParams[index];
  }
}
