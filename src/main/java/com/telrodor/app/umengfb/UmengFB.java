/*
 * Keeps one shared FeedbackAgent and stamps its user-info remarks with the module and date a
 * feedback session came from. uploadRemarkMsg checks the module name against a fixed list, creates
 * the agent from the given context on first use, rebuilds the remark map, stores it and syncs;
 * popFeedBack sets the popup flag, runs that upload and then opens the feedback screen.
 */
package com.telrodor.app.umengfb;

import android.content.Context;

import com.telrodor.activity.BaseActivity;
import com.telrodor.common.SharedPreferencesMgr;
import com.telrodor.util.ComparatorRepo;
import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.model.UserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class UmengFB {
	
	public static final String Module_Drug="Drug";
	public static final String Module_Calc="Calc";
	public static final String Module_Paper="Paper";
	public static final String Module_News="News";
	public static final String Module_Setting="Setting";
	public static final String Module_Other="Other";
	
	public static FeedbackAgent agent;
	/**
	 * Allowed module names; uploadRemarkMsg rejects any other non-null name.
	 */
	public static final List<String> list=new ArrayList<String>(0);	
	static{
		list.add(Module_Drug);
		list.add(Module_Calc);
		list.add(Module_Paper);
		list.add(Module_News);
		list.add(Module_Setting);
		list.add(Module_Other);
	}
	
	public static boolean umengPopup=false;
	
	/**
	 * 将时间和模块信息写入umeng反馈的用户备注
	 * @param date
	 * @param name
	 * @param context
	 */
	public static void uploadRemarkMsg(String date,String name,Context context){
		if(name!=null&&!list.contains(name)){
			throw new IllegalArgumentException("name is not enumed");
		}
		if(agent==null){
			agent=new FeedbackAgent(context);
		}
		// Keeps only the first 10 characters, so a value such as YYYY-MM-DD hh:mm becomes
		// YYYY-MM-DD.
		if(date!=null&&date.length()>10){
			date=date.substring(0, 10);
		}
		UserInfo uinfo=agent.getUserInfo();
		if(uinfo==null){
			uinfo=new UserInfo();
		}
		Map<String, String> remark=uinfo.getRemark();
		Map<String, String> newRemark=new TreeMap<String, String>(ComparatorRepo.stringKeyReverse);
		newRemark.putAll(remark);
		//用户名用于确定用户
		newRemark.put("user", SharedPreferencesMgr.getUserName());
		// Iterating over a separate copy of the keys lets the loop add and remove map entries
		// without a ConcurrentModificationException.
		List<String> keys=new ArrayList<String>();
		Collections.sort(keys, ComparatorRepo.stringKeyReverse);
		keys.addAll(newRemark.keySet());
		Iterator<String> it=keys.iterator();
		//若dev之前保存的消息为最后一条,则不保存前面的
		String devtext=newRemark.get("dev");
		while(it.hasNext()){
			String key=it.next();
			if(key.equalsIgnoreCase("user")){
				continue;
			}
			else if(key.startsWith("new")){
				//将最新的消息放到dev里去
				int start=agent.getDefaultConversation().getReplyList().size()-1;
				for(int i=start;i>=0;i--){
					String replycont=agent.getDefaultConversation().getReplyList().get(i).getContent();
					if(replycont==null||(devtext!=null&&devtext.equals(replycont))){
						break;
					}
					newRemark.put(replycont, newRemark.get(key));
				}
				newRemark.put("dev", newRemark.get("new"));
				newRemark.remove("new");
			}else if(key.startsWith("2013")){
				newRemark.remove(key);
			}
		}
		//模块信息和时间
		newRemark.put("new", "["+(date==null||date.trim().equals("")?"":date+" - ")+name+"]");
		uinfo.setRemark(newRemark);
		agent.setUserInfo(uinfo);
		agent.sync();
	}
	
	public static void popFeedBack(String date,String msg,Context context){
		umengPopup=true;
		uploadRemarkMsg(date, msg,context);
		// The upload above creates agent if needed, so it is non-null here; the context is then
		// cast to BaseActivity, so any other Context throws ClassCastException.
		agent.startFeedbackActivity();
		((BaseActivity)context).isFeedBack=true;
	}
	
}
