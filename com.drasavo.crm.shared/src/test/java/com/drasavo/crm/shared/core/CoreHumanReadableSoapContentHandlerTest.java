/*
 * Tests of CoreHumanReadableSoapContentHandler.readRequest. A ServiceTunnelRequest is written with
 * Java serialization, Base64-encoded into the data element of a SOAP envelope, and read back. One
 * test round-trips a service call together with a meta data array spanning many value types. The
 * other expects a request that holds a class no service call carries to be refused with
 * InvalidClassException.
 */
package com.drasavo.crm.shared.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.drasavo.crm.shared.core.address.CityFormData;
import com.drasavo.crm.shared.core.address.CityKey;
import com.drasavo.crm.shared.core.address.ICityProcessService;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InvalidClassException;
import java.io.ObjectOutputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import javax.security.auth.x500.X500Principal;
import javax.xml.datatype.DatatypeFactory;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.servicetunnel.ServiceTunnelRequest;
import org.junit.Test;

public class CoreHumanReadableSoapContentHandlerTest {

  @Test
  public void readsTheRequestOfAServiceCall() throws Exception {
    CityFormData formData = new CityFormData();
    formData.getZipCode().setValue("3000");
    formData.getCity().setValue("Bern");
    formData.getCountry().setValue(Uid.create(41L, null));
    ServiceTunnelRequest request = new ServiceTunnelRequest("1.0.0", ICityProcessService.class, ICityProcessService.class.getMethod("create", AbstractFormData.class), new Object[]{formData});
    request.setLocale(Locale.GERMAN);
    Map<String, Uid> uids = new HashMap<String, Uid>();
    uids.put("country", Uid.create(41L, null));
    // Each element is a different kind of value (a Calendar, an XMLGregorianCalendar, a Date, a
    // BigDecimal, a long array, the primitive class long, a key array, a map of Uids and a list),
    // so the read has to accept every one of these types.
    Object[] values = new Object[]{Calendar.getInstance(TimeZone.getTimeZone("Europe/Zurich")), DatatypeFactory.newInstance().newXMLGregorianCalendar("2024-03-01T10:15:00Z"),
        new Date(0L), new BigDecimal("12.50"), new long[]{1L, 2L}, long.class, new CityKey[]{CityKey.create(5L)}, uids, Arrays.asList("a", "b")};
    request.setMetaData(values);

    ServiceTunnelRequest read = readRequest(request);

    assertEquals(ICityProcessService.class.getName(), read.getServiceInterfaceClassName());
    assertArrayEquals(new Class<?>[]{AbstractFormData.class}, read.getParameterTypes());
    assertEquals("Bern", ((CityFormData) read.getArgs()[0]).getCity().getValue());
    assertEquals(Locale.GERMAN, read.getLocale());
    // assertArrayEquals compares element by element with equals and descends into nested arrays,
    // so the long and CityKey arrays are compared by content.
    assertArrayEquals(values, (Object[]) read.getMetaData());
  }

  @Test
  public void refusesARequestHoldingAClassNoServiceCallCarries() throws Exception {
    ServiceTunnelRequest request = new ServiceTunnelRequest("1.0.0", ICityProcessService.class, ICityProcessService.class.getMethod("getDefaultCountryIsoCode"), new Object[0]);
    // X500Principal is serializable but is not a type a service call carries, so putting it in the
    // meta data has to make the read fail.
    request.setMetaData(new X500Principal("CN=Bern"));

    assertThrows(InvalidClassException.class, () -> readRequest(request));
  }

  private static ServiceTunnelRequest readRequest(ServiceTunnelRequest request) throws Exception {
    ByteArrayOutputStream bos = new ByteArrayOutputStream();
    ObjectOutputStream oos = new ObjectOutputStream(bos);
    // Flushing is needed because ObjectOutputStream buffers its output; without it the byte array
    // could lack the end of the stream.
    oos.writeObject(request);
    oos.flush();
    // The MIME encoder splits its output into lines, so the handler has to read Base64 that
    // contains line breaks.
    String envelope = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
        + "<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\"><SOAP-ENV:Body><request><data>"
        + Base64.getMimeEncoder().encodeToString(bos.toByteArray())
        + "</data></request></SOAP-ENV:Body></SOAP-ENV:Envelope>";
    CoreHumanReadableSoapContentHandler handler = new CoreHumanReadableSoapContentHandler();
    handler.initialize(null, null);
    return handler.readRequest(new ByteArrayInputStream(envelope.getBytes(StandardCharsets.UTF_8)));
  }
}
