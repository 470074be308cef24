/*
 * Mutable holder pairing a code and a label with an enabled flag; the constructor sets the first
 * two, and enabled stays false until setEnabled is called.
 */
package unnamed;

public class StatusRecord{
	public int code;
	public String label;
	public boolean enabled;
	
	public StatusRecord(int code,String label){
		this.code=code;
		this.label=label;
	}
	
	public int getCode(){
		return code;
	}
	public void setCode(int code){
		this.code=code;
	}
	public String getLabel(){
		return label;
	}
	public void setLabel(String label){
		this.label=label;
	}
	public boolean isEnabled(){
		return this.enabled;
	}
	public void setEnabled(boolean enabled){
		this.enabled=enabled;
	}
}
