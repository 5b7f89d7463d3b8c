/*
 * Holds one brand's drug details: basic columns come from the constructors or setters, and further
 * details arrive as JSON text in otherInfo. paserJson parses that text and uses reflection to copy
 * each JSON value into the field with the same name. It then gathers the non-empty spec1 to spec5
 * values into specList. Fields the JSON does not name keep what they held, and specList stays null
 * until paserJson has run.
 */
package com.telrodor.entity;

import com.telrodor.util.Logs;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.json.JSONObject;

public class ManufutureBrandInfo{
	
	//表中的
	public  String brandId ="";//商品ID
	public  String productId="";//通用药品ID
	public  String generalName ="";//通用药品名称－中文
	public  String zyName ="";//中药名称
	public  String enName ="";//通用药品名称－英文
	public  String pyName ="";//拼音缩写
	/**
	 * Unlike the other string fields, this has no empty default and stays null until set.
	 */
	public  String indication;//适应症
	public  String contraindication="";//禁忌症
	public  String brandName="";//商品名称中文
	public  String brandNameEn="";//商品名称英文
	public  String mncId ="";//商品条形码
	public  String otherInfo="";//其他信息
	//json otherInfo
	public  String manufacturer_name_cn="";//生产企业-中文
	public  String manufacturer_name_en="";//生产企业－英文
	public  String spec1="";//规格1
	public  String spec2="";//规格2
	public  String spec3="";//规格3
	public  String spec4="";//规格4
	public  String spec5="";//规格5
	public  String pediatricuse="";//儿童用药
	public  String geriatricuse="";//老人用药
	public  String pregnantwomen="";//孕妇用药
	public  String formulation_cn="";//剂型
	public  String dosing="";//用法用量
	public  String overdosage="";//过量用药
	public  String adr="";//ADR
	public  String drug_interaction="";//药物相互作用
	
	
	/**
	 * Null until paserJson reaches its parse step; each call then replaces it with a new list
	 * holding only the non-empty specs.
	 */
	public ArrayList<String> specList;
	
	public ManufutureBrandInfo(){
		
	}
	public ManufutureBrandInfo(String id){
		brandId= id;
	}
	/**
	 * Sets fourteen columns; the spec, dosing and other detail fields keep their empty defaults
	 * until paserJson runs.
	 */
	public ManufutureBrandInfo(String brandid2, String productId2,
			String generalName2, String zyName2, String enName2, String pyName2,
			String indication2, String contraindication2, String brandName2,
			String brandNameEn2, String mncId2, String otherInfo2,
			String manufacturerNameCn, String manufacturerNameEn) {
		this.brandId= brandid2;
		this.productId= productId2;
		this.generalName =generalName2;
		this.zyName =zyName2;
		this.enName =enName2;
		this.pyName =pyName2;
		this.indication= indication2;
		this.contraindication= contraindication2;
		this.brandName= brandName2;
		this.brandNameEn= brandNameEn2;
		this.mncId = mncId2;
		this.otherInfo= otherInfo2;
		this.manufacturer_name_cn= manufacturerNameCn;
		this.manufacturer_name_en= manufacturerNameEn;
	}
	/**
	 * 解析OtherInfo json，按字段名写入同名字段
	 */
	public void paserJson(){
		// A null otherInfo leaves every field and specList untouched; text that is not a JSON
		// object throws, is caught below, and also leaves specList unchanged.
		if(this.otherInfo!=null){
			try{
				JSONObject oJsonObject = new JSONObject(this.otherInfo);
				if(oJsonObject!=null){
					this.specList= new ArrayList<String>();
					String names = oJsonObject.names().toString();
					// Each declared field is tried, including constructor-set columns, so a JSON
					// key such as brandId would overwrite that column too.
					for (Field f : getClass().getDeclaredFields()) {
						Object vObj = null ;
						try {
							// A missing key makes get throw with a message starting "No value
							// for"; that field is skipped and keeps its current value.
							vObj=oJsonObject.get(f.getName()).toString();
						} catch (Exception e) {
							Logs.i("f.getName() "+f.getName()+" - "+e.getMessage());
							if(e.getMessage().toLowerCase().startsWith("no value for")){
								continue;
							}
						}
						// A JSON null comes back as the text "null", which the regex turns into an
						// empty string; for example {"spec1":"10mg","spec2":null} sets spec1 to
						// "10mg" and spec2 to "".
						String val =(vObj==null?"":vObj.toString()).toString().replaceAll("^null$", "");
							// The check runs against the text of the key array, so it is a
							// substring match on field names.
							if(names.indexOf(f.getName())!=-1){
								if(val==null) val="";
								f.set(this, val);
							}
					}
					// These run after the loop so they see the values just parsed; with the
					// example above specList becomes ["10mg"].
					specAdd(spec1);
					specAdd(spec2);
					specAdd(spec3);
					specAdd(spec4);
					specAdd(spec5);
				}
			}catch(Exception e){
				e.printStackTrace();
			}
		}
	}
	/**
	 * Adds a spec only when it is not the empty string.
	 */
	private void specAdd(String spec12) {
		if(!spec12.equals("")){
			this.specList.add(spec12);
		}
	}
	/**
	 * 内部类，其他信息
	 */
	public class  OtherInfo{
		/**
		 * These fields mirror the otherInfo keys, but paserJson reflects over the outer class
		 * only, so nothing in it writes here.
		 */
		public String manufacturer_name_cn="";//生产企业-中文
		public String manufacturer_name_en="";//生产企业－英文
		public String spec1="",spec2="",spec3="",spec4="",spec5="";//规格1-5
		public String adr="";//ADR
		public String pregnantwomen="";//孕妇用药
		public String formulation_cn="";//剂型
		public String dosing="";//用法
		public String overdosage="";//过量用药
		public String drug_interaction="";//相互作用
		public String pediatricuse="";//儿童用药
		public String geriatricuse="";//老人
	}
	
	
	/**
	 * Some accessor names differ from the fields they read, such as pediatricuse and
	 * pregnantwomen; paserJson matches JSON keys against the field names, not these names.
	 */
	public String getPediatric_use() {
		return pediatricuse;
	}
	public void setPediatric_use(String pediatric_use) {
		this.pediatricuse = pediatric_use;
	}
	public String getGeriatric_use() {
		return geriatricuse;
	}
	public void setGeriatric_use(String geriatric_use) {
		this.geriatricuse = geriatric_use;
	}
	public String getPregnancydesc() {
		return pregnantwomen;
	}
	public void setPregnancydesc(String pregnancydesc) {
		this.pregnantwomen = pregnancydesc;
	}
	
	public String getFormulationCn() {
		return formulation_cn;
	}
	public void setFormulationCn(String formulationCn) {
		this.formulation_cn = formulationCn;
	}
	public String getDosing() {
		return dosing;
	}
	public void setDosing(String dosing) {
		this.dosing = dosing;
	}
	public String getOverDosage() {
		return overdosage;
	}
	public void setOverDosage(String overDosage) {
		this.overdosage = overDosage;
	}
	public String getADR() {
		return adr;
	}
	public void setADR(String aDR) {
		this.adr = aDR;
	}
	public String getDrugInteraction() {
		return drug_interaction;
	}
	public void setDrugInteraction(String drugInteraction) {
		this.drug_interaction = drugInteraction;
	}
	/**
	 * Returns null if paserJson has not yet reached its parse step.
	 */
	public ArrayList<String> getSpecList() {
		return specList;
	}
	public void setSpecList(ArrayList<String> specList) {
		this.specList = specList;
	}
	public String getBrandId() {
		return brandId;
	}
	public void setBrandId(String brandId) {
		this.brandId = brandId;
	}
	public String getProductId() {
		return productId;
	}
	public void setProductId(String productId) {
		this.productId = productId;
	}
	public String getGeneralName() {
		return generalName;
	}
	public void setGeneralName(String generalName) {
		this.generalName = generalName;
	}
	public String getZyName() {
		return zyName;
	}
	public void setZyName(String zyName) {
		this.zyName = zyName;
	}
	public String getEnName() {
		return enName;
	}
	public void setEnName(String enName) {
		this.enName = enName;
	}
	public String getPyName() {
		return pyName;
	}
	public void setPyName(String pyName) {
		this.pyName = pyName;
	}
	public String getIndication() {
		return indication;
	}
	public void setIndication(String indication) {
		this.indication = indication;
	}
	public String getContraindication() {
		return contraindication;
	}
	public void setContraindication(String contraindication) {
		this.contraindication = contraindication;
	}
	public String getBrandName() {
		return brandName;
	}
	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}
	public String getBrandNameEn() {
		return brandNameEn;
	}
	public void setBrandNameEn(String brandNameEn) {
		this.brandNameEn = brandNameEn;
	}
	public String getMncId() {
		return mncId;
	}
	public void setMncId(String mncId) {
		this.mncId = mncId;
	}
	public String getOtherInfo() {
		return otherInfo;
	}
	public void setOtherInfo(String otherInfo) {
		this.otherInfo = otherInfo;
	}
	public String getManufacturerNameCn() {
		return manufacturer_name_cn;
	}
	public void setManufacturerNameCn(String manufacturerNameCn) {
		this.manufacturer_name_cn = manufacturerNameCn;
	}
	public String getManufacturerNameEn() {
		return manufacturer_name_en;
	}
	public void setManufacturerNameEn(String manufacturerNameEn) {
		this.manufacturer_name_en = manufacturerNameEn;
	}
	
}
