package com.drasavo.crm.shared.services.process.zalvovio;

import static org.junit.Assert.assertEquals;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.bind.JAXBContext;

import org.junit.Test;

public class PartnerBankBeanTest {

  /**
   * A partner bank bean written by a context that also binds the person bean reads back as a partner bank bean.
   */
  @Test
  public void readsBackAsPartnerBankBeanBesidePersonBean() throws Exception {
    for (JAXBContext jaxb : new JAXBContext[]{JAXBContext.newInstance(PersonBean.class, PartnerBankBean.class),
        JAXBContext.newInstance(PartnerBankBean.class, PersonBean.class)}) {
      PartnerBankBean written = new PartnerBankBean();
      written.setCardNr(4711L);
      written.setClientId("C-12");
      StringWriter xml = new StringWriter();
      jaxb.createMarshaller().marshal(written, xml);

      PartnerBankBean read = (PartnerBankBean) jaxb.createUnmarshaller().unmarshal(new StringReader(xml.toString()));
      assertEquals(Long.valueOf(4711L), read.getCardNr());
      assertEquals("C-12", read.getClientId());
    }
  }
}
