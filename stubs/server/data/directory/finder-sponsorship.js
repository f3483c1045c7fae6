define(function(){var a = {
  "capitol-heart": {"image": "", "brandText": "Capitol Heart Center", "linkText": "Learn more", "linkUrl": "https://capitolheart.example"}
};
return beltenex.object(a)});
