package com.drasavo.crm.shared.services.workflow.globallimitmutation;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the package
 * com.drasavo.crm.shared.services.workflow.globallimitmutation package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

  /**
   * Create a new ObjectFactory that can be used to create new instances of
   * schema derived classes for package:
   * com.drasavo.crm.shared.services.workflow.globallimitmutation
   * 
   */
  public ObjectFactory() {
  }

  /**
   * Create an instance of
   * {@link IdentificationStepState.SearchOutput.ErrorItem}
   * 
   */
  public IdentificationStepState.SearchOutput.ErrorItem createIdentificationStepStateSearchOutputErrorItem() {
    // Nested types such as SearchOutput.ErrorItem get their own factory method, so JAXB can build
    // them when unmarshalling; a nested class added to the model needs a matching method here.
    return new IdentificationStepState.SearchOutput.ErrorItem();
  }

  /**
   * Create an instance of {@link LoadedParameters}
   * 
   */
  public LoadedParameters createLoadedParameters() {
    // Each factory method returns a fresh, empty instance; list properties stay null until their
    // getter is first called.
    return new LoadedParameters();
  }

  /**
   * Create an instance of {@link ExternalId}
   * 
   */
  public ExternalId createExternalId() {
    return new ExternalId();
  }

  /**
   * Create an instance of {@link IdentificationStepState.SearchInput}
   * 
   */
  public IdentificationStepState.SearchInput createIdentificationStepStateSearchInput() {
    return new IdentificationStepState.SearchInput();
  }

  /**
   * Create an instance of {@link RrsStepState}
   * 
   */
  public RrsStepState createRrsStepState() {
    // RrsStepState and ResultStepState are separate types here; ResultStepState extends
    // AbstractRrsStepState, not RrsStepState.
    return new RrsStepState();
  }

  /**
   * Create an instance of {@link ResultStepState}
   * 
   */
  public ResultStepState createResultStepState() {
    return new ResultStepState();
  }

  /**
   * Create an instance of {@link HitlistResultType.Result}
   * 
   */
  public HitlistResultType.Result createHitlistResultTypeResult() {
    return new HitlistResultType.Result();
  }

  /**
   * Create an instance of {@link LoadedCompanyParameters}
   * 
   */
  public LoadedCompanyParameters createLoadedCompanyParameters() {
    return new LoadedCompanyParameters();
  }

  /**
   * Create an instance of {@link ResultStepState.Contract}
   * 
   */
  public ResultStepState.Contract createResultStepStateContract() {
    // Contract is an anonymous schema type nested in ResultStepState, so it has no global XML type
    // name of its own.
    return new ResultStepState.Contract();
  }

  /**
   * Create an instance of {@link Limit}
   * 
   */
  public Limit createLimit() {
    return new Limit();
  }

  /**
   * Create an instance of {@link IdentificationStepState}
   * 
   */
  public IdentificationStepState createIdentificationStepState() {
    return new IdentificationStepState();
  }

  /**
   * Create an instance of {@link Score}
   * 
   */
  public Score createScore() {
    return new Score();
  }

  /**
   * Create an instance of {@link LoadedPersonParameters}
   * 
   */
  public LoadedPersonParameters createLoadedPersonParameters() {
    return new LoadedPersonParameters();
  }

  /**
   * Create an instance of {@link IdentificationStepState.SearchOutput}
   * 
   */
  public IdentificationStepState.SearchOutput createIdentificationStepStateSearchOutput() {
    return new IdentificationStepState.SearchOutput();
  }

  /**
   * Create an instance of {@link HitlistResultType}
   * 
   */
  public HitlistResultType createHitlistResultType() {
    return new HitlistResultType();
  }

  /**
   * Create an instance of {@link AdjustableParameters}
   * 
   */
  public AdjustableParameters createAdjustableParameters() {
    return new AdjustableParameters();
  }

  /**
   * Create an instance of {@link ParameterStepState}
   * 
   */
  public ParameterStepState createParameterStepState() {
    // Removing any of these methods stops JAXB from creating that type through this registry when
    // the context is built from the package.
    return new ParameterStepState();
  }

}
