/**
 * Places every element in this package in the "galvoNex" namespace, including the child elements.
 */
@XmlSchema(namespace = "galvoNex", elementFormDefault = XmlNsForm.QUALIFIED)
package galvonex;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
