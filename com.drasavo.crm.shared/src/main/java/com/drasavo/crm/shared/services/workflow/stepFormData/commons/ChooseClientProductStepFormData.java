/*
 * Holds the values of a client product-choice step as an Eclipse Scout form data object, so they
 * can be moved between layers as one serializable unit. Three String properties live in ordinary
 * fields with annotated getter and setter pairs. Every other value sits in its own nested
 * AbstractValueFieldData subclass, and each accessor method fetches that holder with
 * getFieldByClass. Callers then read or write through getValue and setValue on the returned
 * holder. No state is shared outside the three fields and the holder instances, and no call order
 * is required.
 */
package com.drasavo.crm.shared.services.workflow.stepFormData.commons;

import com.drasavo.crm.shared.services.process.AbstractZalvovioFormData;
import com.drasavo.crm.shared.services.wsconsumer.Businessproduct;
import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class ChooseClientProductStepFormData extends AbstractZalvovioFormData {

    /**
     * A fixed serial version lets serialized instances keep deserializing while the field layout
     * stays compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Unlike the nested holders, these plain fields have no separate value-set flag, so a null
     * here looks the same as a property that was never assigned.
     */
    private String m_cardSchemes;
    private String m_superproductID;
    private String m_productLine;

    /**
     * Each annotated getter and setter pair only reads or writes its backing field, with no
     * validation, and stores null as given.
     */
    @BsiCaseBeanProperty
    public String getCardSchemes() {

        return m_cardSchemes;
    }

    @BsiCaseBeanProperty
    public void setCardSchemes(String cardSchemes) {

        m_cardSchemes = cardSchemes;
    }

    @BsiCaseBeanProperty
    public String getSuperproductID() {

        return m_superproductID;
    }

    @BsiCaseBeanProperty
    public void setSuperproductID(String superproductID) {

        m_superproductID = superproductID;
    }

    @BsiCaseBeanProperty
    public String getProductLine() {

        return m_productLine;
    }

    @BsiCaseBeanProperty
    public void setProductLine(String productLine) {

        m_productLine = productLine;
    }

    /**
     * Fetches the ClientID holder through getFieldByClass; the value goes through the holder, e.g.
     * getClientID().setValue("A1") followed by getClientID().getValue() yields "A1", and
     * isValueSet() then reports true.
     */
    public ClientID getClientID() {

        return getFieldByClass(ClientID.class);
    }

    public GSSIID getGSSIID() {

        return getFieldByClass(GSSIID.class);
    }

    public GSSIIDBranch getGSSIIDBranch() {

        return getFieldByClass(GSSIIDBranch.class);
    }

    public OfferIID getOfferIID() {

        return getFieldByClass(OfferIID.class);
    }

    public OfferIIDBranch getOfferIIDBranch() {

        return getFieldByClass(OfferIIDBranch.class);
    }

    public Bonicode getBonicode() {

        return getFieldByClass(Bonicode.class);
    }

    public ReferenceNumber getReferenceNumber() {

        return getFieldByClass(ReferenceNumber.class);
    }

    public DIP getDIP() {

        return getFieldByClass(DIP.class);
    }

    public DIS getDIS() {

        return getFieldByClass(DIS.class);
    }

    public DIC getDIC() {

        return getFieldByClass(DIC.class);
    }

    /**
     * A Boolean holder can carry null as well as true or false, so callers that unbox getValue()
     * must handle the unset case.
     */
    public BankstampExist getBankstampExist() {

        return getFieldByClass(BankstampExist.class);
    }

    public SignaturesExists getSignaturesExists() {

        return getFieldByClass(SignaturesExists.class);
    }

    public ContactBank getContactBank() {

        return getFieldByClass(ContactBank.class);
    }

    public PhonenumberContact getPhonenumberContact() {

        return getFieldByClass(PhonenumberContact.class);
    }

    public CustomerCategory getCustomerCategory() {

        return getFieldByClass(CustomerCategory.class);
    }

    public Currency getCurrency() {

        return getFieldByClass(Currency.class);
    }

    /**
     * This holder carries a whole Businessproduct object rather than an identifier, so that object
     * travels inside the form data with the rest of the step's values.
     */
    public BusinessProduct getBusinessProduct() {

        return getFieldByClass(BusinessProduct.class);
    }

    public ProductID getProductID() {

        return getFieldByClass(ProductID.class);
    }

    public CardSchema getCardSchema() {

        return getFieldByClass(CardSchema.class);
    }

    public TestCard getTestCard() {

        return getFieldByClass(TestCard.class);
    }

    public EAPPreRegistration getEAPPreRegistration() {

        return getFieldByClass(EAPPreRegistration.class);
    }

    public FictionalApplication getFictionalApplication() {

        return getFieldByClass(FictionalApplication.class);
    }

    public SettlementType getSettlementType() {

        return getFieldByClass(SettlementType.class);
    }

    public CommercialRegisterEntry getCommercialRegisterEntry() {

        return getFieldByClass(CommercialRegisterEntry.class);
    }

    public LegalForm getLegalForm() {

        return getFieldByClass(LegalForm.class);
    }

    public ApplicationComplete getApplicationComplete() {

        return getFieldByClass(ApplicationComplete.class);
    }

    /**
     * Nested holders are non-static inner classes, so each instance belongs to one enclosing form
     * data object; the type argument fixes the value type, here String.
     */
    public class ClientID extends AbstractValueFieldData<String> {

        private static final long serialVersionUID = 1L;
    }

    public class GSSIID extends AbstractValueFieldData<String> {

        private static final long serialVersionUID = 1L;
    }

    /**
     * Branch numbers, codes and counts such as this one use Long, so setValue takes a boxed long
     * and getValue can return null when nothing was set.
     */
    public class GSSIIDBranch extends AbstractValueFieldData<Long> {

        private static final long serialVersionUID = 1L;
    }

    public class OfferIID extends AbstractValueFieldData<String> {

        private static final long serialVersionUID = 1L;
    }

    public class OfferIIDBranch extends AbstractValueFieldData<Long> {

        private static final long serialVersionUID = 1L;
    }

    public class Bonicode extends AbstractValueFieldData<Long> {

        private static final long serialVersionUID = 1L;
    }

    public class ReferenceNumber extends AbstractValueFieldData<Long> {

        private static final long serialVersionUID = 1L;
    }

    public class DIP extends AbstractValueFieldData<String> {

        private static final long serialVersionUID = 1L;
    }

    public class DIS extends AbstractValueFieldData<String> {

        private static final long serialVersionUID = 1L;
    }

    public class DIC extends AbstractValueFieldData<Long> {

        private static final long serialVersionUID = 1L;
    }

    public class BankstampExist extends AbstractValueFieldData<Boolean> {

        private static final long serialVersionUID = 1L;
    }

    public class SignaturesExists extends AbstractValueFieldData<Boolean> {

        private static final long serialVersionUID = 1L;
    }

    public class ContactBank extends AbstractValueFieldData<String> {

        private static final long serialVersionUID = 1L;
    }

    public class PhonenumberContact extends AbstractValueFieldData<String> {

        private static final long serialVersionUID = 1L;
    }

    public class CustomerCategory extends AbstractValueFieldData<String> {

        private static final long serialVersionUID = 1L;
    }

    public class Currency extends AbstractValueFieldData<String> {

        private static final long serialVersionUID = 1L;
    }

    /**
     * Typed with Businessproduct, the service-consumer class imported above, which makes this the
     * only holder in the class whose value is not a String, Long or Boolean.
     */
    public class BusinessProduct extends AbstractValueFieldData<Businessproduct> {

        private static final long serialVersionUID = 1L;
    }

    public class ProductID extends AbstractValueFieldData<String> {

        private static final long serialVersionUID = 1L;
    }

    public class CardSchema extends AbstractValueFieldData<String> {

        private static final long serialVersionUID = 1L;
    }

    public class TestCard extends AbstractValueFieldData<Boolean> {

        private static final long serialVersionUID = 1L;
    }

    public class EAPPreRegistration extends AbstractValueFieldData<Boolean> {

        private static final long serialVersionUID = 1L;
    }

    public class FictionalApplication extends AbstractValueFieldData<Boolean> {

        private static final long serialVersionUID = 1L;
    }

    public class SettlementType extends AbstractValueFieldData<Long> {

        private static final long serialVersionUID = 1L;
    }

    public class CommercialRegisterEntry extends AbstractValueFieldData<Long> {

        private static final long serialVersionUID = 1L;
    }

    public class LegalForm extends AbstractValueFieldData<Long> {

        private static final long serialVersionUID = 1L;
    }

    /**
     * The last holder is a Boolean flag, with the same null-versus-false distinction as the other
     * Boolean holders.
     */
    public class ApplicationComplete extends AbstractValueFieldData<Boolean> {

        private static final long serialVersionUID = 1L;
    }

}
