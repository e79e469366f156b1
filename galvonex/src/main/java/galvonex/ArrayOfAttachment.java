package galvonex;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Holds a list of attachments; the Files parameter of SendFax.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfAttachment", propOrder = {
    "attachment"
})
public class ArrayOfAttachment {

  @XmlElement(name = "Attachment", nillable = true)
  protected List<Attachment> attachment;

  public List<Attachment> getAttachment() {
    // Created on first access, so the getter never returns null. Callers add to the returned list,
    // which is the field itself.
    if (attachment == null) {
      attachment = new ArrayList<Attachment>();
    }
    return attachment;
  }
}
