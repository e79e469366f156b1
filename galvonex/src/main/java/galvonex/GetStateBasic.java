package galvonex;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper of GetStateBasic; the fields are the parameters of ECallSoap.getStateBasic in
 * their order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "accountName",
    "accountPassword",
    "jobID",
    "address"
})
@XmlRootElement(name = "GetStateBasic")
public class GetStateBasic {

  // propOrder names the fields, not the XML elements, and fixes the element order in the request;
  // element names keep the WSDL's capitals.
  @XmlElement(name = "AccountName")
  protected String accountName;
  @XmlElement(name = "AccountPassword")
  protected String accountPassword;
  @XmlElement(name = "JobID")
  protected String jobID;
  @XmlElement(name = "Address")
  protected String address;
}
