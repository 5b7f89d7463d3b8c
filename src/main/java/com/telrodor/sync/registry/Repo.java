package com.telrodor.sync.registry;

import com.telrodor.util.ComparatorRepo;

import java.util.Set;
import java.util.TreeSet;

/**
 * Lists sync config asset files; each becomes a key in SyncConfig.soapId_syncConfig.
 */
public class Repo {
	public static final String File_Hospital = "hospital.sync";
	public static final Set<String> syncFiles = new TreeSet<String>(ComparatorRepo.stringKey);
	static {
		syncFiles.add(Repo.File_Hospital);
	}
}
