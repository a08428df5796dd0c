package com.ws.mrp.xml;

import com.ws.mrp.ManagementProfileSpecification;

import java.io.FileOutputStream;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.sax.SAXTransformerFactory;
import javax.xml.transform.sax.TransformerHandler;
import javax.xml.transform.stream.StreamResult;

class MRPWriter {
	
	/**
	 * All writing happens in the constructor; a null filename is rejected before any file is
	 * created.
	 */
	MRPWriter(String filename, ManagementProfileSpecification aProfile) 
		throws Exception 
	{
		if(null==filename)
			throw new IllegalArgumentException("Filename can not be null!");
		write(filename,aProfile);
	}

	private void write(
			String aFilename, 
			ManagementProfileSpecification aProfile) 
		throws Exception 
	{
		try
		{
			FileOutputStream fos = new FileOutputStream(aFilename);
			StreamResult sr;
			
			sr = new StreamResult(fos);
			
			// The cast requires the default TransformerFactory to support SAX, which the JDK
			// factory does.
			SAXTransformerFactory tf = (SAXTransformerFactory) TransformerFactory.newInstance();   
			TransformerHandler th = tf.newTransformerHandler();   
			Transformer t = th.getTransformer();			
			t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			t.setOutputProperty(OutputKeys.INDENT, "yes");
	        th.setResult(sr);
	        
	        th.startDocument();

	        // Document Header
	        String h = aProfile.getHeader();
	        if(null!=h)
	        {
	        	th.comment(h.toCharArray(), 0, h.length());
	        }

	        th.endDocument();
		}
		catch(Exception e)
		{
			throw e;
		}
	}
}
