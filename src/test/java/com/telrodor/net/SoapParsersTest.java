/*
 * Checks the SOAP reply parsers in two ways: call() sends a request through NetClient.callSoap to
 * the local backend and returns the parser object it produced, and reply() builds an envelope from
 * an XML body so a parser can be fed directly. The request id decides which parser comes back, as
 * each call casts its result to a different type. Cases cover news lists and details, manufacturer
 * entries with a downloadable zip checked by MD5, license validation states saved to preferences,
 * counts and flags, generic rows and merging into an already shown detail.
 */
package com.telrodor.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.telrodor.app.DetailsData;
import com.telrodor.app.news1.NewsDetailPaser;
import com.telrodor.app.news1.NewsEntity;
import com.telrodor.app.news1.NewsImgListPaser;
import com.telrodor.app.news1.NewsTopImgListPaser;
import com.telrodor.base.src.EntityObj;
import com.telrodor.common.SharedPreferencesMgr;
import com.telrodor.common.SoapRes;
import com.telrodor.data.ContactManufacturePaser;
import com.telrodor.data.DownloadCountPaser;
import com.telrodor.data.DrugAlertNewestCountPaser;
import com.telrodor.data.EntityObjPaser;
import com.telrodor.data.GetUserLicensePhonePaser;
import com.telrodor.data.GetUserLicensePracticePhotoPaser;
import com.telrodor.data.GetUserLicenseValidationsPaser;
import com.telrodor.data.InteractionCountPaser;
import com.telrodor.data.NewsDetailParser;
import com.telrodor.data.NewsGetCategoriesByBigCategoryPaser;
import com.telrodor.data.SoapPaserFactory;
import com.telrodor.data.UpdatePasswordPaser;
import com.telrodor.data.entity.ContactManufactureEntity;
import com.telrodor.data.entity.NewsCategoriesEntity;
import com.telrodor.data.entity.NewsDetail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.URL;
import java.security.MessageDigest;
import java.util.List;
import java.util.Properties;
import java.util.zip.ZipInputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SoapParsersTest {
	@Rule
	public final BackendRule backend = new BackendRule();

	/** The parsed reply (or the failure) of one call to the stand-in through the client's SOAP runner. */
	private static Object call(String url, int id, String... params) {
		// Parameters come as name and value pairs; an odd count would throw at params[i + 1].
		Properties props = new Properties();
		for (int i = 0; i < params.length; i += 2) {
			props.put(params[i], params[i + 1]);
		}
		// A one-element array so the anonymous handler can store into it; on failure it holds the
		// error content instead of a parser.
		final Object[] out = new Object[1];
		NetClient.callSoap(url, id, props, new AsyncSoapResponseHandler() {
			@Override
			public void onSuccess(Object content, int reqId) {
				out[0] = content;
			}

			@Override
			public void onFailure(Throwable error, String content) {
				out[0] = content;
			}
		});
		// Idling the main looper once runs the posted handler; the result is null if neither
		// handler method ran by then.
		shadowOf(Looper.getMainLooper()).idle();
		return out[0];
	}

	/** A reply whose SOAP Body holds the given XML, read the way the client reads replies. */
	private static SoapSerializationEnvelope reply(String body) throws Exception {
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope();
		// Wraps the body in a SOAP envelope and parses it with ksoap2, giving the parsers the same
		// kind of object they read after a network call.
		envelope.parse(new ByteArrayInputStream(("<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"><s:Body>"
				+ body + "</s:Body></s:Envelope>").getBytes("UTF-8")));
		return envelope;
	}

	@Test
	public void newsRepliesOfEachShape() {
		List<NewsCategoriesEntity> categories = ((NewsGetCategoriesByBigCategoryPaser) call(SoapRes.URLNews, 203,
				"bigCategory", "Academic")).getList();
		assertEquals(2, categories.size());
		assertEquals("Cardiology", categories.get(0).getName());
		assertEquals("22", categories.get(0).getNewsCount());

		List<NewsEntity> top = ((NewsTopImgListPaser) call(SoapRes.URLNews, 508, "category", "Cardiology")).getList();
		assertEquals(2, top.size());
		// A missing Special field reads as an empty string, a present one as its value.
		assertEquals("", top.get(0).getSpecial());
		assertEquals("1", top.get(1).getSpecial());
		assertEquals("Heart Journal", top.get(1).getNewSource());

		NewsEntity article = ((NewsDetailPaser) call(SoapRes.URLNews, 210, "newsId", "103")).getNewsEntity();
		assertEquals("New anticoagulant approved", article.getTitle());
		assertEquals("<p>New anticoagulant approved: the full report.</p>", article.getContent());

		List<NewsEntity> found = ((NewsImgListPaser) call(SoapRes.URLNews, 507, "since_id", "", "max_id", "",
				"count", "20", "category", "", "searchValue", "lung")).getList();
		assertEquals(1, found.size());
		assertEquals("Screening for lung cancer", found.get(0).getTitle());
		// An item without an image gives an empty image URL.
		assertEquals("", found.get(0).getImgUrl());
	}

	@Test
	public void manufacturersWithTheirPagePackageAndAFalseFlag() throws Exception {
		ContactManufacturePaser parser = (ContactManufacturePaser) call(SoapRes.URLCustomer, 705, "userId", "doctor1",
				"cultureInfo", "en-US");
		assertEquals("200", parser.getRescode());
		ContactManufactureEntity first = parser.getCoauthorList().get(0);
		ContactManufactureEntity second = parser.getCoauthorList().get(1);
		assertEquals("Cardiopril", first.getBrandName());
		assertEquals("2030-12-31", first.getExpiretime());
		// The second manufacturer has no expiry and reads null, and it has an empty download URL.
		assertNull(second.getExpiretime());
		assertEquals("", second.getZipDownloadUrl());

		// Downloads the zip named in the reply and compares its MD5, written as 32 zero-padded
		// lowercase hex digits, with the digest the reply gives.
		InputStream in = new URL(first.getZipDownloadUrl()).openStream();
		ByteArrayOutputStream zip = new ByteArrayOutputStream();
		for (int b; (b = in.read()) >= 0;) {
			zip.write(b);
		}
		in.close();
		assertEquals(first.getZipMd5(), String.format("%032x",
				new BigInteger(1, MessageDigest.getInstance("MD5").digest(zip.toByteArray()))));
		ZipInputStream entries = new ZipInputStream(new ByteArrayInputStream(zip.toByteArray()));
		assertEquals("cardiopril.htm", entries.getNextEntry().getName());

		ContactManufacturePaser refused = new ContactManufacturePaser();
		// IsSuccess false sets rescode to 0 and leaves the list empty.
		refused.paser(reply("<R><Result><IsSuccess>false</IsSuccess><Data/></Result></R>"));
		assertEquals("0", refused.getRescode());
		assertTrue(refused.getCoauthorList().isEmpty());
	}

	@Test
	public void validationStatesAreSavedAndPhoneSubmitMarksValidating() throws Exception {
		GetUserLicenseValidationsPaser states = (GetUserLicenseValidationsPaser) call(SoapRes.URLValidation, 709,
				"userId", "doctor1");
		assertEquals("200", states.getRescode());
		assertEquals(3, states.getCoauthorList().size());
		// Parsing the states also writes each kind of check to preferences; the phone state is
		// empty before any phone submit.
		assertEquals("Valid", SharedPreferencesMgr.getCheckedLicence());
		assertEquals("Invalid", SharedPreferencesMgr.getCheckedCertificate());
		assertEquals("", SharedPreferencesMgr.getCheckedPhone());
		assertEquals("City Hospital", states.getCoauthorList().get(2).getHospitalName());

		GetUserLicensePhonePaser phone = (GetUserLicensePhonePaser) call(SoapRes.URLValidation, 708, "userId",
				"doctor1", "key", "h-1", "hospitalId", "", "hospitalName", "", "geographyTierKey", "",
				"departmentKey", "", "officeTel", "", "technicalTitle", "", "operatorIdentity", "");
		assertEquals("200", phone.getRescode());
		// Submitting the phone check and then reading the states again shows the phone as
		// Validating.
		call(SoapRes.URLValidation, 709, "userId", "doctor1");
		assertEquals("Validating", SharedPreferencesMgr.getCheckedPhone());

		GetUserLicensePracticePhotoPaser photo = new GetUserLicensePracticePhotoPaser();
		photo.paser(reply("<R><Result><IsSuccess>false</IsSuccess></Result></R>"));
		assertEquals("0", photo.getRescode());
		// One parser object can be reused; each paser call sets the code from the new reply.
		photo.paser(reply("<R><Result><IsSuccess>true</IsSuccess></Result></R>"));
		assertEquals("200", photo.getRescode());
	}

	@Test
	public void countsFlagsGenericRowsAndEmptyFields() throws Exception {
		InteractionCountPaser counts = new InteractionCountPaser();
		counts.paser(reply("<R><Result><IsSuccess>true</IsSuccess><Data><DrugInteractionCount>3</DrugInteractionCount>"
				+ "<DrugProductCount>5</DrugProductCount><DrugInteractionRelationshipCount>7</DrugInteractionRelationshipCount>"
				+ "</Data></Result></R>"));
		// Counts are stored as Integers keyed by their element names.
		assertEquals(Integer.valueOf(7), counts.getCoauthorMap().get("DrugInteractionRelationshipCount"));

		DownloadCountPaser credit = new DownloadCountPaser();
		credit.paser(reply("<R><GetResourceCreditByUserKeyResult><IsSuccess>true</IsSuccess><Data>12</Data>"
				+ "</GetResourceCreditByUserKeyResult></R>"));
		// isSuccess and count are string fields, so true and 12 stay strings.
		assertEquals("true", credit.isSuccess);
		assertEquals("12", credit.count);

		DrugAlertNewestCountPaser alerts = new DrugAlertNewestCountPaser();
		alerts.paser(reply("<R><getDrugAlertCountResult>4</getDrugAlertCountResult></R>"));
		assertEquals("4", alerts.getCount());

		UpdatePasswordPaser password = new UpdatePasswordPaser();
		password.paser(reply("<R><UpdateCustomerPasswordResult>false</UpdateCustomerPasswordResult></R>"));
		assertFalse(password.getIsSuccess());

		// Request id 205 makes the factory return an EntityObjPaser, which keeps each Item's child
		// elements as field strings; an empty element gives an empty string.
		EntityObjPaser rows = (EntityObjPaser) SoapPaserFactory.paserData(205, reply(
				"<R><Result><Item><id>1</id><Name>A</Name><Note/></Item><Item><id>2</id><Name>B</Name></Item></Result></R>"));
		assertEquals(2, rows.getObjs().size());
		assertEquals("A", rows.getObjs().get(0).fieldContents.get("Name"));
		assertEquals("", rows.getObjs().get(0).fieldContents.get("Note"));

		EntityObj shown = new EntityObj();
		shown.fieldContents.put("id", "7");
		// The parser finds the shown entity whose id matches the reply's ID and merges into it, so
		// that same object comes back.
		DetailsData.getEntities().add(shown);
		NewsDetailParser detail = new NewsDetailParser();
		detail.paser(reply("<R><GetNewsInfoSourceResult><ID>7</ID><Title/><Content>Text</Content></GetNewsInfoSourceResult></R>"));
		assertSame(shown, detail.getEntityDetail());
		NewsDetail merged = (NewsDetail) shown.fieldContents.get("newsDetail");
		// An empty Title becomes null in the merged detail, unlike the empty Note in the generic
		// rows above.
		assertNull(merged.title);
		assertEquals("Text", merged.content);
	}
}
