/*
 * Thin front for a single UCPIDClient. Servers and certificate storages are registered through it,
 * and requests are forwarded to it. A Base64 string request is decoded to bytes first.
 */
package com.seltavel.javarose.service.isp;

import com.seltavel.javarose.SGException;
import com.seltavel.javarose.service.storage.SGCertificateStorage;
import com.seltavel.javarose.util.encoders.SGBase64;

import java.io.IOException;

public class ISPService {
	public UCPIDClient client = new UCPIDClient();
	
	/**
	 * Each constant carries a lowercase name, which getName returns.
	 */
	public enum UCPIDServer {
		Yessign("yessign"),
		Signkorea("signkorea"),
		Crosscert("crosscert"),
		TradeSign("tradesign"),
		NCASign("ncasign");

		public String name;		
		UCPIDServer(String name) {
			this.name = name;		
	 	}	 	
		public String getName() {	 		
			return name;
		}
	}	

	public ISPService() throws SGException {
	}

	private ISPResult process(byte[] encodedSignedData, String serverName, String cpCode) throws SGException, IOException{
			return client.request(encodedSignedData, serverName, cpCode);
	}
	
	public void addISP(ISP isp) {
		client.addISP(isp);
	}
	
	public void addStorage(SGCertificateStorage storage) {
		client.addStorage(storage);
	}
	
	/**
	 * Decodes the Base64 text to raw signed-data bytes and then takes the same path as the byte[]
	 * overload.
	 */
	public ISPResult request(String pBase64EncodedSignedData, String serverName, String cpCode) throws SGException, IOException{		
			return this.request(SGBase64.decode(pBase64EncodedSignedData), serverName, cpCode);
	}
	
	public ISPResult request(byte[] pbSignedData, String serverName, String cpCode) throws SGException, IOException{
		return this.process(pbSignedData, serverName, cpCode);
	}
};
