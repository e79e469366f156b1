package galvonex;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java element interface generated in the galvonex package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the Java representation for XML content. The Java representation of XML
 * content can consist of schema derived interfaces and classes representing the binding of schema type definitions, element declarations and model groups. Factory methods for each of these are provided in this class.
 *
 */
@XmlRegistry
public class ObjectFactory {

  /**
   * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: galvonex
   *
   */
  public ObjectFactory() {
  }

  /**
   * Create an instance of {@link SendFax }
   *
   */
  public SendFax createSendFax() {
    // Each factory method returns a new, empty instance with all fields null or 0. JAXB finds this
    // class through @XmlRegistry to learn the package's types.
    return new SendFax();
  }

  /**
   * This holds the information if an eCall-Job was successful or not. If the job fails an errorcode and a detailed description will be sent.
   *
   */
  public Response createResponse() {
    // Response is the shared result type that SendSMSBasic, SendFaxBasic, SendFax and
    // SendVoiceBasic return.
    return new Response();
  }

  /**
   * Create an instance of {@link SendSMSBasicResponse }
   *
   */
  public SendSMSBasicResponse createSendSMSBasicResponse() {
    return new SendSMSBasicResponse();
  }

  /**
   * Create an instance of {@link GetStateBasic }
   *
   */
  public GetStateBasic createGetStateBasic() {
    return new GetStateBasic();
  }

  /**
   * Holds status information of an eCall-Job.
   *
   */
  public JobResponseDetail createJobResponseDetail() {
    // Used inside StatusResponse for per-job status.
    return new JobResponseDetail();
  }

  /**
   * Create an instance of {@link GetStateBasicResponse }
   *
   */
  public GetStateBasicResponse createGetStateBasicResponse() {
    return new GetStateBasicResponse();
  }

  /**
   * Create an instance of {@link SendFaxBasic }
   *
   */
  public SendFaxBasic createSendFaxBasic() {
    return new SendFaxBasic();
  }

  /**
   * Create an instance of {@link SendFaxResponse }
   *
   */
  public SendFaxResponse createSendFaxResponse() {
    return new SendFaxResponse();
  }

  /**
   * Holds information about a single attachment.
   *
   */
  public Attachment createAttachment() {
    // Attachment elements are carried inside ArrayOfAttachment, which is the Files parameter of
    // SendFax.
    return new Attachment();
  }

  /**
   * Create an instance of {@link SendFaxBasicResponse }
   *
   */
  public SendFaxBasicResponse createSendFaxBasicResponse() {
    return new SendFaxBasicResponse();
  }

  /**
   * Extended information of the job status, if available.
   *
   */
  public StatusResponse createStatusResponse() {
    // Returned by GetStateBasic.
    return new StatusResponse();
  }

  /**
   * Create an instance of {@link SendVoiceBasicResponse }
   *
   */
  public SendVoiceBasicResponse createSendVoiceBasicResponse() {
    return new SendVoiceBasicResponse();
  }

  /**
   * Create an instance of {@link SendSMSBasic }
   *
   */
  public SendSMSBasic createSendSMSBasic() {
    return new SendSMSBasic();
  }

  /**
   * Create an instance of {@link SendVoiceBasic }
   *
   */
  public SendVoiceBasic createSendVoiceBasic() {
    return new SendVoiceBasic();
  }

  /**
   * Holds a list of attachments.
   *
   */
  public ArrayOfAttachment createArrayOfAttachment() {
    // A SendFax request carries its files in this wrapper.
    return new ArrayOfAttachment();
  }

}
