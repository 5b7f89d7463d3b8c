/*
 * Turns a SOAP response into a parsed result object by picking a parser class from a numeric call
 * id. The caller passes the id and the ksoap2 envelope. The switch creates a new SoapDataPaser
 * subclass for that id, the parser reads the envelope and stores its results in its own fields,
 * and that same parser is returned typed as Object. A fresh parser is built on every call, so
 * nothing is shared between calls. Several ids map to one parser class, and one parser is also
 * handed the id itself.
 */
package com.telrodor.data;

import com.telrodor.app.news1.NewsDetailPaser;
import com.telrodor.app.news1.NewsImgListPaser;
import com.telrodor.app.news1.NewsTopImgListPaser;
import com.telrodor.data.entity.MfgrPricePaser;

import org.ksoap2.serialization.SoapSerializationEnvelope;

public class SoapPaserFactory {
	/**
	 * Returns the populated parser rather than extracted data, so a caller must cast the Object to
	 * the concrete parser type for the id it sent and read the results from that parser.
	 */
	public static Object paserData(int soapid, SoapSerializationEnvelope resultSOAP) {
		boolean IsSucess = false;
		SoapDataPaser paser = null;
		if (!IsSucess) {
			// Case labels are matched by value, so their order here has no effect; each id may
			// appear only once, because a duplicate label does not compile.
			switch (soapid) {
			// Id 9 ends the method with null before any parser is created, so the envelope is
			// never read for this id.
			case 9:
				return null;
			case 10:
				paser = new VersionDataParser();
				break;
			case 11:
				paser = new EmailAdancedPaser();
				break;
			case 12:
				paser = new CustomerInfoPaser();
				break;
			case 13:
				paser = new ProfilePaser();
				break;
			case 14:
				paser = new CoauthorPaser();
				break;
			case 15:
				paser = new RetriveArticlePaser();
				break;
			case 16:
				paser = new FeebBackPaser();
				break;
			case 506:
				paser = new GetFriendsPaser();
				break;
			case 600:
				paser = new PaperDetailPaser();
				break;
			case 601:
				paser = new JournalSubscibePaser();
				break;
			case 602:
				paser = new SpecialCollectionPaser();
				break;
			case 603:
				paser = new DownloadFullTextPaser();
				break;
			case 700:
				paser = new InteractionCountPaser();
				break;
			case 702:
				paser = new InteractionPaser();
				break;
			case 701:
				paser = new InteractionFindPaser();
				break;
			case 703:
				paser = new InteractionRelationshipPaser();
				break;
			case 704:
				paser = new InteractionDrugProductPaser();
				break;
			case 605:
				paser = new DownloadCountPaser();
				break;
			case 705:
				paser = new ContactManufacturePaser();
				break;

			// 业务接口开户
			case 301: // 医生注册接口
				paser = new RegistrationCheckTheUserIsValidPaser();
				break;
			case 302: // 注册且在review表增加上传信息相关
				paser = new RegistrationSubmitInfoPaser();
				break;
			case 303: // 更改密码
				paser = new UpdatePasswordPaser();
				break;
			case 304: // 根据CustomerID获得其信息
				paser = new RegistrationGetCustomerInfoPaser();
				break;
			case 305:// 医生开户登录接口
				paser = new RegistrationUserInfoPaser();
				break;
			case 306: // 医生注册审核接口
				paser = new UpdateUserAllInfoPaser();
				break;
			case 307: // 添加用户私人信息(拼音化)
				paser = new RegistrationUserInfo_hospitalPaser();
				break;
			case 308: // 由于审核处理后的重复片段
				paser = new UpdateUserDepartmentPaser();
				break;
			case 309: // 忘记密码
				paser = new ForgotPwdPaser();
				break;
			case 311: // 忘记密码SMS验证
				paser = new ForgotPwdPaser_SMS();
				break;
			case 312: // 忘记密码EMAIL验证
				paser = new ForgotPwdPaser_Email();
				break;
			case 313: // 检查用户状态
				paser = new CheckUserInfoStatusPaser();
				break;
			case 401: // 用户登录
				paser = new LoginCheckPaser();
				break;
			case 402: // 获取广告
				paser = new  GetAdvertisingImagePaser();
				break;
			case 403: // 微博登录
				paser = new WeiboLoginPaser();
				break;
			case 405: // 检查版本更新
				paser = new UpdateParser();
				break;
			case 406:// 各个模块的更新
				paser = new ModulesUpdateParser();
				break;
			case 500: // 药品EDL
				paser = new DrugEDLPaser();
				break;
			case 501: // 药品报销
				paser = new DrugReimbursementPaser();
				break;
			case 502:
				// This class comes from the com.telrodor.data.entity import, not from this
				// package.
				paser = new MfgrPricePaser();
				break;
			case 503: // 药品文献
				paser = new DrugAcademicPaser();
				break;
			case 504:
				paser = new RetrieveCoauthorPaser();
				break;
			case 505: // 邀请好友
				paser = new InviteFriendsPaser();
				break;
			case 204:  // 获取新闻列表
				paser = new NewsListPaser();
				break;
			case 210:
				// This NewsDetailPaser is the class imported from com.telrodor.app.news1; id 211
				// builds NewsDetailParser, which is a separate class.
				paser = new NewsDetailPaser();
				break;
			case 508:
				paser = new NewsTopImgListPaser();
				break;
			case 507:
			// Ids 507 and 511 fall through to one NewsImgListPaser, which is not told which of the
			// two ids it is handling.
			case 511:
				paser = new NewsImgListPaser();
				break;
			case 205:
			case 509:
			case 510:
				// This is the only parser here that receives soapid, which lets one class serve
				// ids 205, 509 and 510 while knowing which call it is parsing.
				paser = new EntityObjPaser(soapid);
				break;
			case 522:
				paser = new NewGetMsgPaser();
				break;
			case 523:
				paser = new NewSyncFavPaser();
				break;
			case 17:
				paser = new NewDBDataPaser();
				break;
			case 18:
			// Ids 18 and 30 both produce a SyncHistoryPaser, and no id is passed in.
			case 30:
				paser = new SyncHistoryPaser();
				break;

			case 31:
				paser = new NewsCountPaser();
				break;
			case 170:
				paser = new NewAPPVersionDataPaser();
				break;
			case 171:
				paser = new NewDATAVersionDataPaser();
				break;
			case 32:
				paser = new PackageInfoPaser();
				break;

			// Ids 206, 207 and 208 reuse NewsListPaser, the same class as id 204, so a change to
			// its parsing affects all four ids.
			case 206:
			case 207:
			case 208:
				paser = new NewsListPaser();
				break;

			case 203:
				paser = new NewsGetCategoriesByBigCategoryPaser();
				break;
			case 202:
				paser = new NewsCheckCategoriesPaser();
				break;
			case 33:
				paser = new GetCategoryUpdatePaser();
				break;

			// Ids 100 to 102 all go to DrugAlertDataPaser, which is not given the id.
			case 100:
			case 101:
			case 102:
				paser = new DrugAlertDataPaser();
				break;


			case 105:
				paser = new DrugAlertNewestCountPaser();
				break;
			case 233:
				paser = new GetgoogleParser();
				break;

			case 103:
				paser = new DrugAlertByTypeIdPaser();
				break;
			case 104:
				paser = new DrugAlertDetailListPaser();
				break;
			case 211:
				paser = new NewsDetailParser();
				break;
            case 34:
				paser = new GetZipFilePaser();
				break;
			case  28:
				paser = new EventInfParse();
				break;
			case  29:
				paser = new EventListParser();
				break;
			case  23:
				paser = new ResearchGetInf();
				break;
			case   24:
				paser = new ResearchGetArtParser();
				break;
			case   25:
				paser = new ResearchParser();
				break;
			case   26:
				paser = new SubmitResultParser();
				break;
			case   27:
				paser = new GetSurveyQueParser();
				break;
			case   21:
				paser = new GetResearchSearch();
				break;
			case   22:
				paser = new GetEventSearchPaser();
				break;
			case 42:
				paser = new UpdateInviteCodePaser();
				break;

			case  706:
				paser = new GetUserLicensePracticePhotoPaser();
				break;
			case  707:
				paser = new GetUserLicenseQualificationPhotoPaser();
				break;
			case  709:
				paser = new GetUserLicenseValidationsPaser();
				break;
			case  708:
				paser = new GetUserLicensePhonePaser();
				break;

				case  43:
				paser = new ResearchCheckParser();
				break;

                case 36:
				paser = new SurveyInfoPaser();
				break;
			case  37:
				paser = new PayInfoSubmitPaser();
				break;
			case  38:
				paser = new SurveyQuestionPaser();
				break;
			case  39:
				paser = new SurveySubmitPaser();
				break;
			case  40:
				paser = new SurveyMineHistory();
				break;
			case  41:
				paser = new SurveyGetPayInfo();
				break;

			case 35:
				paser = new MarketPaserAdapter();
				break;

			default:
				break;
			}
		}
		// Parsing happens here, after the switch. The parser fills its own fields from resultSOAP,
		// so the object returned on the next line already holds the results.
		paser.paser(resultSOAP);
		return paser;
	}
}
